package app.executor;

import com.bumptech.glide.manager.OoOoOo0o0OoO0oOo_2;

public class ExecutorHolder {

    public static final OoOoOo0o0OoO0oOo_2 instance = new OoOoOo0o0OoO0oOo_2();
}
