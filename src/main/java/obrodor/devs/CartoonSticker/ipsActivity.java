package obrodor.devs.CartoonSticker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Tips screen: how to add a sticker pack to WhatsApp.
 */
public class ipsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Shows only the static tips layout and reads no extras.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
    }
}
