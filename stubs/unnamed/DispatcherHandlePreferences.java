// Stands in for the workmanager Flutter plugin's preferences helper: it reads the handle of the
// Dart callback dispatcher that the plugin keeps in its preferences (-1 while none is kept) and
// hands it to its callback.
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class DispatcherHandlePreferences {
    public static final String PREFERENCES = "flutter_workmanager_plugin";
    public static final String HANDLE_KEY = "dispatcher_handle";

    public final Context context;

    public DispatcherHandlePreferences(Context context, Function1 callback) {
        this.context = context;
        callback.invoke(Long.valueOf(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getLong(HANDLE_KEY, -1L)));
    }
}
