package app.player;

import app.dispatch.PlayerWrapper;
import app.dispatch.Toggleable;

public class PlayerHolder {

    public final Toggleable state;
    public final PlayerWrapper player;

    public PlayerHolder(Toggleable state, PlayerWrapper player) {
        this.state = state;
        this.player = player;
    }
}
