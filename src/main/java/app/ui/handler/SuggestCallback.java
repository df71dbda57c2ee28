/*
 * Parses HTTP suggestion responses by kind, where 0 is hot words, 1 is the SuggestTwo format and
 * any other kind is the Suggest format. Each parsed list is handed back through EventDispatchTask
 * with code 18, 19 or 20.
 */
package app.ui.handler;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Hot;
import com.fongmi.android.tv.bean.Suggest;
import com.fongmi.android.tv.bean.SuggestTwo;

import java.io.IOException;
import java.util.List;

import app.net.BaseCallback;
import app.task.EventDispatchTask;
import okhttp3.Call;
import okhttp3.Response;

public final  class SuggestCallback extends BaseCallback {
    public final  SuggestOwner owner;

    public final  int kind;

    public SuggestCallback(final SuggestOwner owner, final int kind) {
        super(10);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final  void onResponse(final Call call, final Response response) throws IOException {
        switch (this.kind) {
            case 0:
                final  List<String> hotList = Hot.get(response.body().string());
                // Hot words are posted only while the word adapter is empty, so items already
                // shown are never replaced.
                if (this.owner.wordAdapter.items.size() <= 0) {
                    App.post(new EventDispatchTask(this, hotList, 18));
                    return;
                }
                return;
            case 1:
                // The input is checked first, so an empty query skips reading the body and the
                // response is only closed.
                if (!this.owner.binding.input.getText().toString().trim().isEmpty()) {
                    final  List<String> twoList = SuggestTwo.get(response.body().string());
                    App.post(new EventDispatchTask(this, twoList, 19));
                    return;
                }
                response.close();
                return;
            default:
                if (!this.owner.binding.input.getText().toString().trim().isEmpty()) {
                    final  List<String> suggestList = Suggest.get(response.body().string());
                    // Regular suggestions are posted 200 ms late instead of immediately.
                    App.postDelayed(new EventDispatchTask(this, suggestList, 20), 200);
                }
                response.close();
                break;
        }
    }
}
