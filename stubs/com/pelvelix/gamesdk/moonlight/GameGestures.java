// Stand-in for the streaming engine: the gestures a controller can ask of the game screen.
package com.pelvelix.gamesdk.moonlight;

public interface GameGestures {
    void toggleKeyboard();
}
