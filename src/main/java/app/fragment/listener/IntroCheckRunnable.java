package app.fragment.listener;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.MainFragment;
import id.co.ixvotix.pspEdmedia.ui.intro.IntroActivity;

public final class IntroCheckRunnable implements Runnable {
    public final MainFragment fragment;

    public IntroCheckRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainFragment this$0 = this.fragment;
        int noFlags = MainFragment.NO_FLAGS;
        g.p.b.j_2.e(this$0, "this$0");
        Boolean didIntro = (Boolean) CoroutineUtils.runBlocking(null, new IsIntroDoneCoroutine(this$0, null), 1, null);
        if (g.p.b.j_2.a(didIntro, true)) {
            Log.d("checkversion", "id.co.ixvotix.pspEdmedia");

            View view = this$0.K;
            if (view != null) {
                d.a.a.a.a.n(view, "it.context", this$0.queueStore);
            }
            LoginViewModel viewModel = (LoginViewModel) this$0.getViewModel2();
            String name = "id.co.ixvotix.pspEdmedia";
            g.p.b.j_2.e(name, "name");
            CoroutineUtils.launch(
                    c.i.b.e_2.G(viewModel),
                    null,
                    null,
                    new CheckVersionCoroutine(viewModel, name, null),
                    3,
                    null);
            return;
        }

        CoroutineUtils.runBlocking(null, new IntroLaunchCoroutine(this$0, null), 1, null);

        Intent intent = new Intent(this$0.g(), IntroActivity.class);

        this$0.l0().startActivity(intent);
        this$0.l0().finish();
    }
}
