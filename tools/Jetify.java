// Build tool: rewrites the pre-AndroidX libraries (support library, android.arch) to AndroidX in place, as the
// Android Gradle plugin does with android.enableJetifier=true, with the served jetifier-processor and its default map.
// usage: java -cp 'target/jetifier/*' tools/Jetify.java LIB.aar...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        Set<FileMapping> mappings = new LinkedHashSet<>();
        for (String arg : args) {
            File lib = new File(arg);
            mappings.add(new FileMapping(lib, new File(lib.getPath() + ".jetified")));
        }
        processor.transform2(mappings, true, false);
        for (FileMapping m : mappings) {
            Files.move(m.getTo().toPath(), m.getFrom().toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
