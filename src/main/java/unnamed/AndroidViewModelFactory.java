/*
 * Builds ViewModel instances by reflection, handing an Application to subclasses of
 * AndroidViewModel. The application comes from the constructor or, when that is null, from the
 * CreationExtras entry under applicationKey. Both create overloads end in createWithApplication
 * once an application is known. Classes that do not extend AndroidViewModel go to
 * CoroutineUtils.createInstance instead.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AndroidViewModelFactory extends ViewModelFactory {
    /**
     * Shared key for reading the Application out of CreationExtras.a in create(Class,
     * CreationExtras).
     */
    public static final ApplicationKey applicationKey;
    public static AndroidViewModelFactory instance;
    /**
     * May be null; a null application means only the two-argument create works, taking the
     * application from the extras.
     */
    public final Application application;

    static { applicationKey = new ApplicationKey(); }

    public AndroidViewModelFactory(Application application) { this.application = application; }

    @Override
    public ViewModel create(Class modelClass) {
        if (this.application == null) {
            throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        } else {
            return this.createWithApplication(modelClass, this.application);
        }
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // An application given to the constructor takes precedence over anything in the extras.
        if (this.application != null) {
            return this.create(modelClass);
        } else {
            ApplicationKey key = applicationKey;
            Application application = (Application) extras.a.get(key);
            if (application != null) {
                return this.createWithApplication(modelClass, application);
            } else if (!AndroidViewModel.class.isAssignableFrom(modelClass)) {
                // Without an application, only classes that do not extend AndroidViewModel can
                // still be built.
                return CoroutineUtils.createInstance(modelClass);
            } else {
                Checks.fail("CreationExtras must have an application by `APPLICATION_KEY`");
                return null;
            }
        }
    }

    public final ViewModel createWithApplication(Class modelClass, Application application) {
        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
            ViewModel viewModel;
            try {
                // getConstructor only finds a public constructor taking exactly one Application
                // parameter.
                viewModel = (ViewModel) modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e) {
                Preconditions.failToCreate("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                Preconditions.failToCreate("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e) {
                Preconditions.failToCreate("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InvocationTargetException e) {
                Preconditions.failToCreate("Cannot create an instance of ", modelClass, e);
                return null;
            }

            viewModel.getClass();
            return viewModel;
        } else {
            return CoroutineUtils.createInstance(modelClass);
        }
    }
}
