import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step (run by antrun): copies the unpacked AARs' res/ folders into a form Debian's aapt 1 reads, and writes
 * the -S list and the --extra-packages list for the one aapt run.
 * Usage: java build/PrepareAarRes.java AAR_DIR APP_RES_DIR WORK_DIR
 */
public class PrepareAarRes {
    /** Packages whose R class the first commit carries itself: aapt must not write them. */
    static final List<String> OWN_R = List.of("androidx.cardview", "androidx.test.core", "androidx.test.ext.junit",
            "com.talvovo.live");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")|<attr\\s+(name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Path aars = Path.of(args[0]), appRes = Path.of(args[1]), work = Path.of(args[2]);
        deleteTree(work);
        TreeSet<String> ids = new TreeSet<>();
        collectIds(appRes, ids);
        StringBuilder resArgs = new StringBuilder();
        TreeSet<String> packages = new TreeSet<>();
        List<Path> libs = new ArrayList<>();
        try (Stream<Path> s = Files.list(aars)) {
            s.filter(Files::isDirectory).sorted().forEach(libs::add);
        }
        for (Path lib : libs) {
            Path x = lib.resolve("x"), res = x.resolve("res");
            Path rTxt = x.resolve("R.txt"), manifest = x.resolve("AndroidManifest.xml");
            String pkg = "";
            if (Files.exists(manifest)) {
                Matcher m = PACKAGE.matcher(Files.readString(manifest));
                if (m.find()) pkg = m.group(1);
            }
            // The old support library (SmartRefresh's base) duplicates androidx.core's resources: its classes only.
            if (pkg.startsWith("android.support")) continue;
            boolean hasRes = Files.isDirectory(res);
            boolean symbols = Files.exists(rTxt) ? Files.size(rTxt) > 0 : hasRes;
            if (symbols && !pkg.isEmpty() && !OWN_R.contains(pkg)) packages.add(pkg);
            if (!hasRes) continue;
            Path out = work.resolve("res").resolve(lib.getFileName());
            copyRes(res, out, ids);
            if (Files.isDirectory(out)) resArgs.append(" -S ").append(out);
        }
        StringBuilder extra = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        extra.append("    <attr name=\"android_lStar\" format=\"float\"/>\n");
        for (String id : ids) extra.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        extra.append("</resources>\n");
        write(work.resolve("extra/values/aapt1_extra.xml"), extra.toString());
        write(work.resolve("res-args.txt"), resArgs.toString().trim());
        write(work.resolve("packages.txt"), String.join(":", packages));
    }

    static void copyRes(Path res, Path out, TreeSet<String> ids) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> texts = new TreeMap<>();
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.walk(res)) {
            s.filter(Files::isRegularFile).forEach(files::add);
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = VERSION.matcher(folder);
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            if (!f.toString().endsWith(".xml")) {
                Path dest = out.resolve(res.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
                continue;
            }
            String text = Files.readString(f, StandardCharsets.UTF_8);
            Matcher m = MACRO.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            texts.put(f, text);
        }
        for (Map.Entry<Path, String> e : texts.entrySet()) {
            String text = e.getValue();
            text = MACRO.matcher(text).replaceAll("");
            for (Map.Entry<String, String> macro : macros.entrySet()) {
                text = text.replace("@macro/" + macro.getKey(), macro.getValue());
            }
            text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
            text = ANDROID_ATTR_FORMAT.matcher(text).replaceAll(m -> "<attr " + (m.group(1) != null ? m.group(1) : m.group(2)));
            text = PERCENT_DIMEN.matcher(text)
                    .replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\"/>");
            text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            text = text.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
            Matcher id = NEW_ID.matcher(text);
            while (id.find()) ids.add(id.group(1));
            write(out.resolve(res.relativize(e.getKey()).toString()), text);
        }
    }

    static void collectIds(Path res, TreeSet<String> ids) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                Matcher id = NEW_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (id.find()) ids.add(id.group(1));
            }
        }
    }

    static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text, StandardCharsets.UTF_8);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted((a, b) -> b.compareTo(a))::iterator) Files.delete(p);
        }
    }
}
