/*
 * The steps must run in order. AARs are unpacked first, so their res dirs and manifest packages
 * are known. Then all AAR and app XML is scanned for @id references. One aapt run then gets every
 * res dir plus the generated ids dir. The Robolectric config is written only after aapt succeeds.
 * resDirs is shared by the values rewrite, the id scan and the aapt command. packages feeds
 * --extra-packages, and a non-zero aapt exit stops the build with an exception.
 */
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven at generate-sources (java LinkResources.java basedir target).
 * Unpacks each AAR in target/aars: its classes go into target/classes, its res is rewritten
 * into a form that Debian's aapt (v1) reads. Then links src/main/res with every AAR's res
 * against framework-res.apk, writing R.java for the app, for com.draromex.zcpagelib and for
 * each AAR package, the resource apk, and Robolectric's test_config.properties.
 */
public class LinkResources {

    /**
     * Given to aapt as -I so android: references resolve against the framework.
     */
    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    private static final Pattern FORWARD_ID = Pattern.compile("@id/([A-Za-z0-9_]+)");
    /**
     * Takes the first package attribute in a manifest, e.g. package="androidx.core" gives
     * androidx.core.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = Path.of(args[1]).toAbsolutePath();
        Path classes = target.resolve("classes");
        Path work = target.resolve("aar");
        Path ids = target.resolve("res-ids");
        Path rDir = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");

        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Seeded by hand, so its R class is written whichever AARs are present. The TreeSet sorts
        // names and drops duplicates.
        packages.add("com.draromex.zcpagelib");
        // target/aars must exist; otherwise listFiles gives null and the loop throws.
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        for (File aar : aars) {
            // For example, foo-1.0.aar unpacks into target/aar/foo-1.0.
            Path dir = work.resolve(aar.getName().replace(".aar", ""));
            unzip(aar.toPath(), dir);
            // Every .jar anywhere in the unpacked AAR goes straight into target/classes. A later
            // jar overwrites entries at the same path.
            for (Path jar : files(dir, ".jar")) {
                unzip(jar, classes);
            }
            Path res = dir.resolve("res");
            // An AAR without res adds only classes: no res dir and no package, so no R class of
            // its own.
            if (Files.isDirectory(res)) {
                rewriteValues(res);
                resDirs.add(res);
                // An AAR that has res but no AndroidManifest.xml makes readString throw.
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }

        // ids used as @id/x before any @+id/x are declared up front
        Set<String> forward = new TreeSet<>();
        // The scan collects every @id/ reference in AAR and app XML, whether or not a @+id/
        // precedes it.
        List<Path> all = new ArrayList<>(resDirs);
        all.add(appRes);
        for (Path res : all) {
            for (Path xml : files(res, ".xml")) {
                Matcher m = FORWARD_ID.matcher(Files.readString(xml));
                while (m.find()) {
                    forward.add(m.group(1));
                }
            }
        }
        // For forward = {a, b}, this writes one <item type="id"> for a and one for b inside
        // <resources>.
        StringBuilder sb = new StringBuilder("<resources>\n");
        for (String id : forward) {
            sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        Files.createDirectories(ids.resolve("values"));
        Files.writeString(ids.resolve("values/ids.xml"), sb.append("</resources>\n"));

        Files.createDirectories(rDir);
        // -m makes package directories under -J, and --auto-add-overlay lets later -S dirs add
        // resources the earlier ones lack. aapt gives precedence to the leftmost -S, so app res
        // comes first, then the ids dir, then the AARs.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK,
                "-S", appRes.toString(), "-S", ids.toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", apk.toString(),
                "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's messages to the Maven log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Robolectric reads this from the test classpath. android_custom_package makes it look up
        // R in com.jalnono.learnword.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.jalnono.learnword\n");
    }

    /**
     * Rewrites the aapt2-only forms in values: a bare top-level &lt;id/&gt; and format= on an
     * android: attribute inside a declare-styleable.
     */
    private static void rewriteValues(Path res) throws IOException {
        for (Path xml : files(res, ".xml")) {
            // Only files in values dirs, such as values or values-zh, are rewritten.
            if (!xml.getParent().getFileName().toString().startsWith("values")) {
                continue;
            }
            String text = Files.readString(xml);
            // For example, <id name="x"/> becomes <item type="id" name="x"/>, and <attr
            // name="android:text" format="string"/> loses its format. The third pattern covers
            // format written before name.
            String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            // Unchanged files are left untouched on disk.
            if (!fixed.equals(text)) {
                Files.writeString(xml, fixed);
            }
        }
    }

    private static List<Path> files(Path dir, String suffix) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Files.walk also visits subdirectories, and the suffix is tested on the whole path
            // string.
            return s.filter(f -> f.toString().endsWith(suffix)).collect(Collectors.toList());
        }
    }

    private static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // normalize folds . and .. segments in the entry name before the parent dirs are
                // created.
                Path out = to.resolve(e.getName()).normalize();
                // Directories come from createDirectories below. META-INF entries are skipped so
                // jar manifests and signatures stay out of classes.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                // Copies only the current entry from the stream; REPLACE_EXISTING lets reruns and
                // overlapping jars overwrite.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
