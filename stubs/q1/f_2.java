// Stand-in for an obfuscated appcompat internal (package q1, the app locales store; not the real library): b reads the
// language tags stored for the app (the application_locales attribute of the stored record), "" when none are stored.
package q1;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class f_2 {
    public static final String FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private f_2() {
    }

    public static String b(Context context) {
        try (FileInputStream in = context.openFileInput(FILE)) {
            byte[] data = new byte[in.available()];
            int read = in.read(data);
            String record = read <= 0 ? "" : new String(data, 0, read, StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("application_locales=\"([^\"]*)\"").matcher(record);
            return m.find() ? m.group(1) : "";
        } catch (IOException e) {
            return "";
        }
    }
}
