/*
 * Serves as both an app Callback and an OkHttp callback: a response is only closed, and a failure
 * passes its message to onError.
 */
package app.net;

import java.io.IOException;

import callback.Callback;
import okhttp3.Call;
import okhttp3.Response;

public class BaseCallback implements Callback, okhttp3.Callback {

    public final int code;

    public BaseCallback(int code) {
        this.code = code;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        onError(e.getMessage());
    }
}
