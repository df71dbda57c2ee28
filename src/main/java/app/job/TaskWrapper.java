package app.job;

import app.worker.Worker;

public class TaskWrapper {

    public Worker worker;

    public TaskWrapper(Worker worker) {
        this.worker = worker;
    }

    public void release() {
        worker = null;
    }
}
