// Stand-in for the support library's fragment, with the obfuscated member names the app overrides.
// Extends android.app.Fragment: onCreateView hands on to a(...), onStart to i(), onStop to l(),
// and b() is getActivity().
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    public Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** Builds the fragment's view; null means no view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The activity this fragment is attached to, or null. */
    public Activity b() {
        return getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        i();
    }

    /** Called when the fragment starts; overriders call super.i(). */
    public void i() {
    }

    @Override
    public void onStop() {
        super.onStop();
        l();
    }

    /** Called when the fragment stops; overriders call super.l(). */
    public void l() {
    }
}
