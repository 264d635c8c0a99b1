// Stands in for the tasks library's success listener: told the result of a task that succeeded.
package unnamed;

public interface SuccessListener {
    void onSuccess(Object result);
}
