package app.player;

import android.content.Context;

import app.session.AudioRecord;

public class AudioHolder {

    public final Context context;
    public final AudioRecord record;

    public AudioHolder(Context context, AudioRecord record) {
        this.context = context;
        this.record = record;
    }
}
