// Stand-in for the Axmol engine's activity (dev.axmol.lib.AxmolActivity), which is part of the game
// engine and not in this repo. It keeps the context that the bridges read; it loads no native
// library and draws nothing.
package dev.axmol.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class AxmolActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }
}
