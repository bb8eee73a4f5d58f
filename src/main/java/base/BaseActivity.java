package base;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens; backPressDispatcher runs the registered back callbacks, or closes the
 * screen when there are none.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Fetched in a field initializer, so it is read during construction, before onCreate.
     */
    public final OnBackPressedDispatcher backPressDispatcher = getOnBackPressedDispatcher();
}
