/*
 * Before the main screen opens, sets AppConfig.isPurchased from whether the list c_2's A() returns
 * contains the subscription id. It then starts MainActivity and finishes, so back does not return
 * here.
 */
package ralvedor.aveeplayertemplate.video.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.video.config.AppConfig;

import d.b.a.a.a.c_2;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.isPurchased = new c_2(this, AppConfig.billingKey, null, null).A().contains(AppConfig.subscriptionId);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
