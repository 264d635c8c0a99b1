/*
 * Value wrapper around a LocaleListWrapper. Equality compares the wrappers themselves, while
 * hashCode and toString use the object in the wrapper's own wrapper field.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder
{

	public static final LocaleListHolder EMPTY;
	public final LocaleListWrapper wrapper;

	static {
		// EMPTY wraps a LocaleList built from a zero-length Locale array.
		Locale[] locales = new Locale[0];
		LocaleList list = new LocaleList(locales);
		EMPTY = new LocaleListHolder(new LocaleListWrapper(list));
	}

	public LocaleListHolder(LocaleListWrapper wrapper) { this.wrapper = wrapper; }

	@Override
	public final boolean equals(Object obj)
	{
		if (obj instanceof LocaleListHolder)
		{
			return wrapper.equals(((LocaleListHolder) obj).wrapper);
		} else
		{
			return false;
		}
	}

	@Override
	public final int hashCode() { return wrapper.wrapper.hashCode(); }

	@Override
	public final String toString() { return wrapper.wrapper.toString(); }
}
