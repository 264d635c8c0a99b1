/*
 * Function applied to one macro match while a URL template is expanded. It returns the text to put
 * in place of the match. The expression is split at a colon into a key and an optional format. The
 * key maps to a time value from the constructor, which is printed raw, formatted or divided. A
 * catchup-id key instead yields the catchup id. Any key that resolves to nothing returns an empty
 * string and clears state.value.
 */
package unnamed;

import java.net.URLEncoder;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MacroResolver
    implements Function1
{

    public MacroResolver(long startUtc, long durationMs, long nowMs, String catchupId, String urlTemplate, SessionState state)
    {
        this.startUtc = startUtc;
        this.durationMs = durationMs;
        this.nowMs = nowMs;
        this.catchupId = catchupId;
        this.urlTemplate = urlTemplate;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj)
    {
        try
        {
            ExpressionContext context = (ExpressionContext) obj;
            TokenPattern tokenPattern = MacroPatterns.tokenizer;
            GroupTable groups = ((ExpressionImpl) context).groups;
            // Group 1 takes precedence; group 2 is read only when group 1 is null, and it is read
            // without a null check.
            GroupValue group = groups.get(1);
            String expression;
            if (group != null)
            {
                expression = group.value;
            } else
            {
                expression = groups.get(2).value;
            }
            // The split yields at most two parts, so "duration:1000" gives key "duration" and
            // format "1000", while "now" gives format null through getOrNull.
            List parts = StringUtils.split(expression, new char[] {
                ':'
            }, 2);
            String key = (String) parts.get(0);
            String format = (String) CollectionUtil.getOrNull(1, parts);
            Long value;
            // The hash picks a case and equals confirms the key. With startUtc 1000, durationMs
            // 500 and nowMs 1200: end and utcend give 1500, now, lutc and timestamp give 1200,
            // start and utc give 1000, duration gives 500 and offset gives 200. Unknown keys leave
            // value null.
            switch (key.hashCode())
            {
            default:
                value = null;
                break;

            case 100571:
                if (key.equals("end"))
                {
                    value = Long.valueOf(startUtc + durationMs);
                } else
                {
                    value = null;
                }
                break;

            case 3333560:
                if (key.equals("lutc"))
                {
                    value = Long.valueOf(nowMs);
                } else
                {
                    value = null;
                }
                break;

            case 109270:
                if (key.equals("now"))
                {
                    value = Long.valueOf(nowMs);
                } else
                {
                    value = null;
                }
                break;

            case 109757538:
                if (key.equals("start"))
                {
                    value = Long.valueOf(startUtc);
                } else
                {
                    value = null;
                }
                break;

            case -1992012396:
                if (key.equals("duration"))
                {
                    value = Long.valueOf(durationMs);
                } else
                {
                    value = null;
                }
                break;

            case -835178313:
                if (key.equals("utcend"))
                {
                    value = Long.valueOf(startUtc + durationMs);
                } else
                {
                    value = null;
                }
                break;

            case -1019779949:
                if (key.equals("offset"))
                {
                    value = Long.valueOf(nowMs - startUtc);
                } else
                {
                    value = null;
                }
                break;

            case 116132:
                if (key.equals("utc"))
                {
                    value = Long.valueOf(startUtc);
                } else
                {
                    value = null;
                }
                break;

            case 55126294:
                if (key.equals("timestamp"))
                {
                    value = Long.valueOf(nowMs);
                } else
                {
                    value = null;
                }
                break;
            }
            String result = null;
            // catchup-id is checked before any time value and resolves only for a non-empty id. If
            // the template holds the literal "{catchup-id}", the raw id is used. Otherwise it is
            // URL-encoded and each "+" becomes "%20", so "a b" turns into "a+b" and then "a%20b".
            if (key.equals("catchup-id") && catchupId != null && catchupId.length() != 0)
            {
                if (ExpressionKt.contains(urlTemplate, "{catchup-id}"))
                {
                    result = catchupId;
                } else
                {
                    String encoded = URLEncoder.encode(catchupId, "UTF-8");
                    result = TextReplacer.replace(encoded, "+", "%20");
                }
            } else
            if (value != null)
            {
                if (format == null)
                {
                    result = String.valueOf(value.longValue());
                } else
                if (!key.equals("duration") && !key.equals("offset"))
                {
                    // For keys other than duration and offset, the format is passed to formatValue
                    // together with the time value.
                    result = MacroPatterns.formatValue(format, value);
                } else
                {
                    // The suffix is a divisor; only positive values are used.
                    Number number = NumberParser.parseNumber(format);
                    // Example: duration 7200000 with format "1000" gives "7200". A format that
                    // fails to parse, or parses to zero or below, leaves result null.
                    if (number != null)
                    {
                        if (number.longValue() <= 0L)
                        {
                            number = null;
                        }
                        if (number != null)
                        {
                            result = String.valueOf(value.longValue() / number.longValue());
                        }
                    }
                }
            } else
            if (format == null && ArrayExtensions.setOf(new String[] {"Y", "m", "d", "H", "M", "S"}).contains(key))
            {
                // A bare Y, m, d, H, M or S with no format is used as the format itself and is
                // applied to startUtc.
                result = MacroPatterns.formatValue(key, startUtc);
            }
            if (result == null)
            {
                // Unresolved macros only ever clear state.value and never set it back to true, so
                // one failure stays recorded across later matches.
                state.value = false;
            }
            if (result != null)
            {
                return result;
            }
            return "";
        } catch (Throwable thrown)
        {
            // Any throwable is rethrown unchanged and unwrapped, including the checked exception
            // URLEncoder.encode declares.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (from URLEncoder) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public final long durationMs;
    public final long startUtc;
    public final String catchupId;
    public final long nowMs;
    public final SessionState state;
    public final String urlTemplate;
}
