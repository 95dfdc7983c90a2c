/*
 * Shows a nickname passed in through the launching intent over a blurred background and lets the
 * user pick a symbol for each side from two spinners. Each pick is written into a matching label.
 * The class itself is the selection listener for both spinners and tells them apart by view id.
 * Tapping copy hands a callback to the ads helper, and that callback shows a toast and puts the
 * assembled text on the clipboard under the label NICKNAME.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.ad.ad;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jgabrielfreitas.core.BlurImageView;
import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.DevicesUtils;

public class EditNickNameActivity extends AppCompatActivity implements MaterialSpinner.OnItemSelectedListener {

    private MaterialSpinner spinnerLeft, spinnerRight;
    private ImageView imgBack;
    private TextView symbolLeft, symbolRight, txtNickName;
    private Button btnCopy;
    private String nickName = "";
    private RelativeLayout rlAdsEditNickName;
    private ad ads;
    private BlurImageView imgBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nick_name);
        // This is read before initView so the nickname label can be filled there, and the extra
        // key has to match the one the caller used.
        nickName = getIntent().getStringExtra("NICKNAME");
        initView();

        // The ads helper is built after initView because ads.b needs rlAdsEditNickName, which
        // stays null until initView looks it up. The copy button only reaches ads when tapped,
        // which is later than this.
        ads = new ad(this);
        ads.b(rlAdsEditNickName, "MEDIUM_RECTANGLE");
        DevicesUtils.setColorForStatusBar(this, R.color.black);
    }

    void initView() {
        rlAdsEditNickName = findViewById(R.id.rlAdsEditNickName);
        imgBack = findViewById(R.id.imgBack);
        imgBg = findViewById(R.id.imgBg);
        imgBg.setBlur(4);
        imgBack.setOnClickListener(v -> finish());
        symbolLeft = findViewById(R.id.symbolLeft);
        symbolRight = findViewById(R.id.symbolRight);
        txtNickName = findViewById(R.id.txtNickName);
        spinnerLeft = findViewById(R.id.spinnerLeft);
        spinnerRight = findViewById(R.id.spinnerRight);

        // The spinner items are Strings, and onItemSelected relies on that when it casts the
        // selected item.
        String[] item1 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] item2 = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        spinnerLeft.setItems(item1);
        spinnerRight.setItems(item2);
        spinnerLeft.setOnItemSelectedListener(this);
        spinnerRight.setOnItemSelectedListener(this);
        txtNickName.setText(nickName);

        btnCopy = findViewById(R.id.btnCopy);
        btnCopy.setOnClickListener(view -> {
            // The toast and the clipboard write run only inside the callback given to ads.i, not
            // directly on the tap.
            ads.i(50, c -> {
                Toast.makeText(this, "Copy Successfully!", Toast.LENGTH_SHORT).show();
                // The copied text joins three parts in order: the left spinner's own displayed
                // text, the current nickname label and the right symbol label.
                String nickname = spinnerLeft.getText() + txtNickName.getText().toString() + symbolRight.getText();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("NICKNAME", nickname);
                clipboard.setPrimaryClip(clip);
            });

        });
    }

    @Override
    public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        // One listener serves both spinners, so the view id picks which side's label to update.
        // Any other id falls through to default and changes nothing.
        switch (view.getId()) {
            case R.id.spinnerLeft:
                symbolLeft.setText((String) item);
                break;
            case R.id.spinnerRight:
                symbolRight.setText((String) item);
                break;
            default:

                break;
        }
    }
}
