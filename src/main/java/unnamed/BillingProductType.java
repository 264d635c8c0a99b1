/*
 * Lists the two billing product kinds, each carrying a fixed integer code in value.
 */
package unnamed;

public enum BillingProductType{
    INAPP(0),
    SUBS(1);
    public final int value;
    public static final RecordingCoordinator LOOKUP = new RecordingCoordinator();
    
    
    private BillingProductType(int i) {
        this.value = i;
    }
}
