package unnamed;

/**
 * A value for one sleep-timer choice: a label, a minute count and two flags decoded from a bit
 * mask in the constructor. equals and hashCode use all four fields. toString also prints a
 * constant seconds value of 0.
 */
public final class SleepTimerOption {
    public final String label;
    public final int minutes;
    public final boolean endOfContent;
    public final boolean off;

    public SleepTimerOption(String string, int n, int n2) {
        this.label = string;
        // Bit 2 forces minutes to 0, and a clear bit 8 or 0x10 makes the matching flag true. For
        // example, n = 30 with mask 0x18 keeps 30 minutes with both flags false, while mask 2
        // gives 0 minutes with both flags true.
        n = (n2 & 2) != 0 ? 0 : n;
        this.minutes = n;
        this.endOfContent = (n2 & 8) == 0;
        this.off = (n2 & 0x10) == 0;
    }

    @Override
    public boolean equals(Object object) {
        boolean bl;
        block5:
        {
            boolean bl2 = true;
            if (this == object) {
                return true;
            }
            if (object instanceof SleepTimerOption) {
                object = (SleepTimerOption)object;
                // A null label throws a NullPointerException here and in hashCode.
                if (this.label.equals(((SleepTimerOption) object).label)
                        && this.minutes == ((SleepTimerOption) object).minutes
                        && this.endOfContent == ((SleepTimerOption) object).endOfContent
                        && this.off == ((SleepTimerOption) object).off) {
                    bl = bl2;
                    break block5;
                }
                bl2 = false;
            }
            bl = false;
        }
        return bl;
    }

    @Override
    public int hashCode() {
        int n = this.label.hashCode();
        // A constant 0 is folded in after minutes, before the two flags are mixed.
        int n2 = TrackLogWriter.mixHash(this.minutes, n * 31, 31);
        n = Logs.mixHashBool(TrackLogWriter.mixHash(0, n2, 31), 31, this.endOfContent);
        return Boolean.hashCode(this.off) + n;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SleepTimerOption(label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", minutes=");
        stringBuilder.append(this.minutes);
        stringBuilder.append(", seconds=");
        stringBuilder.append((String)"0");
        stringBuilder.append(", endOfContent=");
        stringBuilder.append((String)(this.endOfContent ? "true" : "false"));
        stringBuilder.append(", off=");
        stringBuilder.append((String)(this.off ? "true" : "false"));
        stringBuilder.append((char)')');
        return stringBuilder.toString();
    }
}
