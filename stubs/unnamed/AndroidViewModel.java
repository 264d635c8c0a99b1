// Stands in for the lifecycle library's AndroidViewModel: a ViewModel that keeps the Application.
package unnamed;

import android.app.Application;

public abstract class AndroidViewModel extends ViewModel {
    public final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }

    public final Application getApplication() {
        return this.application;
    }
}
