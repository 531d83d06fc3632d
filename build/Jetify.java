import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Rewrites the old support-library names in the given jars to their AndroidX names with Jetifier's
 * default mapping, as a Gradle build does for libraries published before AndroidX. Each jar is
 * replaced by its rewritten copy.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String name : args) {
            File jar = new File(name);
            File out = new File(name + ".jetified");
            processor.transform(Collections.singleton(new FileMapping(jar, out)), true);
            Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
