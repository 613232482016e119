/*
 * One switch writes AppConfig.useSecondTheme on every change. Pressing back opens a new
 * MainActivity and finishes this screen, so the main screen is created again with the current
 * flag.
 */
package ralvedor.aveeplayertemplate.video.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.app.video.config.AppConfig;

import ralvedor.aveeplayertemplate.video.R;

public class SettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwitchCompat themeSwitch = new SwitchCompat(this);
        themeSwitch.setText(R.string.second_theme);
        // The switch starts from the current flag, so leaving it untouched changes nothing.
        themeSwitch.setChecked(AppConfig.useSecondTheme);
        themeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                AppConfig.useSecondTheme = checked;
            }
        });
        setContentView(themeSwitch);
    }

    // Main finished itself to be rebuilt with the theme.
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
