/*
 * Keeps a context and an audio record and, once built, posts an ActionRunnable with id 22 for
 * itself.
 */
package app.player;

import android.content.Context;

import com.fongmi.android.tv.App;

import app.dispatch.ActionRunnable;
import app.session.AudioRecord;

public class AudioHolder {

    public final Context context;
    public final AudioRecord record;

    public AudioHolder(Context context, AudioRecord record) {
        this.context = context;
        this.record = record;
        App.post(new ActionRunnable(this, 22));
    }
}
