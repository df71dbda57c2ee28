/*
 * Callbacks for a task that ends either cancelled at an index or finished.
 */
package app.action;

public interface TaskListener {

    void onCancel(int index);

    void onFinish();
}
