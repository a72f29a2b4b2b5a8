// Stand-in for the activity the AIR packager writes: the AIR runtime's activity, which hosts the game.
package air.tqlyzf.twbz.game;

import android.app.Activity;
import android.os.Bundle;

public class AppEntry extends Activity {
    public static Activity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }
}
