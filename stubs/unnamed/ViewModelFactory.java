// Stands in for the lifecycle library's view-model factory of an activity: builds a view model
// through its (Application) constructor when it is an AndroidViewModel and an Application is known,
// else through its no-argument constructor.
package unnamed;

import android.app.Application;
import android.os.Bundle;

public class ViewModelFactory {
    public final Application app;
    public final HostActivity owner;
    public final Bundle defaultArgs;

    public ViewModelFactory() {
        this(null, null, null);
    }

    public ViewModelFactory(Application app, HostActivity owner, Bundle defaultArgs) {
        this.app = app;
        this.owner = owner;
        this.defaultArgs = defaultArgs;
    }

    public ViewModel create(Class modelClass) {
        try {
            if (this.app != null && AndroidViewModel.class.isAssignableFrom(modelClass)) {
                return (ViewModel) modelClass.getConstructor(Application.class).newInstance(this.app);
            }
            return (ViewModel) modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    public ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
