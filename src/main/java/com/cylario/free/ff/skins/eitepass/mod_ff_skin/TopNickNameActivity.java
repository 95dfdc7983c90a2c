/*
 * Lists a fixed set of nickname strings in a vertical RecyclerView and copies a tapped entry to
 * the clipboard. The activity passes itself to the adapter as the RcvCallBack that receives taps.
 * The String overload of onRcvClick does the copy inside a callback handed to the ads helper,
 * while the FontGenerator overload only logs the model. Setup also blurs the background, colors
 * the status bar black and hands the ads container to ads.b.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.ad.ad;
import com.ads.i.i;
import com.jgabrielfreitas.core.BlurImageView;
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.adapter.RcvTopNickNameAdapter;
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.callback.RcvCallBack;
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.entity.FontGenerator;
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils;

import java.util.Arrays;
import java.util.List;

public class TopNickNameActivity extends AppCompatActivity implements RcvCallBack {

    private RecyclerView rcvTopNickName;
    private RcvTopNickNameAdapter adapter;
    private RelativeLayout rlAdsTopNickName;
    private ad ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_nick_name);
        // Arrays.asList returns a fixed-size list backed by the array, so any add or remove on it
        // throws UnsupportedOperationException.
        List<String> stringList = Arrays.asList(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
        );

        rcvTopNickName = findViewById(R.id.rcvTopNickName);
        // The activity is passed for both of the adapter's last two arguments. Because it
        // implements RcvCallBack, taps come back to the onRcvClick methods below.
        adapter = new RcvTopNickNameAdapter(stringList, this, this);
        rcvTopNickName.setLayoutManager(new LinearLayoutManager(this));
        rcvTopNickName.setAdapter(adapter);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        DevicesUtils.setColorForStatusBar(this, R.color.black);
        BlurImageView imgBg = findViewById(R.id.imgBlur);
        imgBg.setBlur(4);
        rlAdsTopNickName = findViewById(R.id.rlAdsTopNickName);
        ads = new ad(this);
        // rlAdsTopNickName is looked up on the line just before this, so ads.b receives the
        // container rather than null.
        ads.b(rlAdsTopNickName, "");
    }

    @Override
    public void onRcvClick(int position, FontGenerator stringFontModel) {
        // This overload copies nothing and only writes the model's string form to the error log.
        Log.e("aaaa", "" + stringFontModel.toString());
    }

    @Override
    public void onRcvClick(int position, String fontType) {
        // fontType, the string the adapter passed, is captured by the anonymous callback. It
        // reaches the clipboard only when ads invokes c, and the boolean argument is never read.
        ads.i(50, new i() {
            @Override
            public void c(boolean c) {
                Toast.makeText(TopNickNameActivity.this, "", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService("");
                ClipData clip = ClipData.newPlainText("", fontType);
                clipboard.setPrimaryClip(clip);
            }
        });

    }
}
