package o1;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the mobile ads SDK's banner view: a load shows a plain banner, the word "Ad" on a
 * solid colour, of the set size in dp.
 */
public final class g_2 extends i_2 {
    public String adUnitId;
    public f_2 adSize;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /**
     * The request and ad unit id go unused and nothing is fetched, unlike the SDK, which requests
     * an ad.
     */
    public void a(e_2 request) {
        float density = getResources().getDisplayMetrics().density;
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(0xFFFFFFFF);
        banner.setBackgroundColor(0xFF455A64);
        removeAllViews();
        addView(banner, new FrameLayout.LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
        d.i = new u1.z_2(banner);
    }
}
