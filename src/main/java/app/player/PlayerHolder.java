/*
 * On construction, posts action id 0 for the Toggleable at once, and action id 21 for this holder
 * 3000 ms later.
 */
package app.player;

import com.fongmi.android.tv.App;

import app.dispatch.ActionRunnable;
import app.dispatch.PlayerWrapper;
import app.dispatch.Toggleable;

public class PlayerHolder {

    public final Toggleable state;
    public final PlayerWrapper player;

    // The controls show, and hide again after 3 s.
    public PlayerHolder(Toggleable state, PlayerWrapper player) {
        this.state = state;
        this.player = player;
        App.post(new ActionRunnable(state, 0));
        App.postDelayed(new ActionRunnable(this, 21), 3000);
    }
}
