/*
 * Wraps a RefCounter reference, which RefCounter.release hands to a RunnableTask.
 */
package service;

public class ServiceTask {

    public final RefCounter owner;

    public ServiceTask(RefCounter owner) {
        this.owner = owner;
    }
}
