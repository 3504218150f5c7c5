// Build step run by Maven (exec-maven-plugin, generate-sources): there is no Android Gradle plugin here, so this
// unpacks the AARs that Maven copied into target/aars, puts their classes on the class path, runs Debian's aapt over
// the app's and the libraries' resources to make the R classes and target/resources.ap_, and writes the file through
// which Robolectric finds the manifest and the resources.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Given to aapt as the -I include, so references to android: resources and attributes in the
 * manifest and in each -S directory resolve against the platform's own resource package.
 */
public class PrepareAndroid {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    // Packages whose R the app's or the libraries' classes read; all get the same ids as org.app.mydukan.R.
    static final String EXTRA_PACKAGES = String.join(":", "org.app.mydukan.inbox",
            "androidx.appcompat", "androidx.appcompat.resources", "androidx.cardview", "androidx.constraintlayout.widget",
            "androidx.coordinatorlayout", "androidx.core", "androidx.databinding.library", "androidx.drawerlayout",
            "androidx.fragment", "androidx.lifecycle.runtime", "androidx.lifecycle.viewmodel", "androidx.recyclerview",
            "androidx.savedstate", "androidx.startup", "androidx.transition", "androidx.viewpager2",
            "com.google.android.gms.base", "com.google.android.gms.common", "com.google.android.material");
    // Resources of these libraries come first after the app's, in this order; aapt keeps the leftmost duplicate.
    static final List<String> FIRST = List.of("material", "appcompat-1", "appcompat-resources");

    /**
     * args[0] is the project's base directory, made absolute so every path handed to aapt and
     * written into the properties file is absolute whatever the working directory.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Path resRoot = target.resolve("aar-res");
        // The marker makes unpacking happen once. It is written only after both AAR sets unpacked
        // without an exception, so a failed run unpacks again next time, and deleting it forces a
        // fresh unpack after the AARs change.
        Path stamp = target.resolve("aars/.unpacked");
        if (!Files.exists(stamp)) {
            unpackAll(target.resolve("aars/main"), classes, resRoot);
            // Test AARs get a null resource root, so only their jars reach test-classes and their
            // res/ entries are skipped.
            unpackAll(target.resolve("aars/test"), testClasses, null);
            Files.writeString(stamp, "");
        }
        List<String> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res").toString());
        List<Path> libs;
        // The resource root is missing when no main AAR held files under res/, and then only the
        // app's own res directory goes to aapt.
        try (Stream<Path> s = Files.exists(resRoot) ? Files.list(resRoot) : Stream.empty()) {
            // Library directories named, say, material-a, appcompat-1.b, appcompat-resources-c and
            // core-d rank 0, 1, 2 and 3 and are passed in that order; all rank-3 libraries follow
            // in path order.
            libs = s.sorted(Comparator.comparingInt((Path p) -> rank(p.getFileName().toString()))
                    .thenComparing(Path::toString)).collect(Collectors.toList());
        }
        for (Path lib : libs) resDirs.add(lib.toString());
        Path gen = Files.createDirectories(target.resolve("generated-sources/r"));
        // -m writes R.java under package directories below -J, -F names the packaged resources
        // file, and -f overwrites output left by an earlier run.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // The app's directory goes first and the sorted libraries after it, so a resource the app
        // and a library both define keeps the app's version.
        for (String dir : resDirs) { cmd.add("-S"); cmd.add(dir); }
        cmd.add("--extra-packages");
        cmd.add(EXTRA_PACKAGES);
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // waitFor blocks until aapt exits, and its output has already reached this process's
        // console through inheritIO. A non-zero exit stops the build before the properties file is
        // written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Under test-classes the file is on the test class path as
        // com/android/tools/test_config.properties. The manifest it names is the app's src/main
        // manifest, the same one aapt read.
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools")).resolve("test_config.properties");
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=org.app.mydukan\n");
    }

    /**
     * Returns the index of the first FIRST prefix the name starts with, or 3 when none matches.
     * The prefix appcompat-1 keeps appcompat-resources from ranking as appcompat.
     */
    static int rank(String name) {
        for (int i = 0; i < FIRST.size(); i++) if (name.startsWith(FIRST.get(i))) return i;
        return FIRST.size();
    }

    static void unpackAll(Path aars, Path classesOut, Path resRoot) throws IOException {
        if (!Files.exists(aars)) return;
        try (Stream<Path> s = Files.list(aars)) {
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList())) {
                // The file name without .aar names the library's own directory under the resource
                // root, and rank matches against it.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        // classes.jar and any jars under libs/ are all expanded into the same
                        // classes directory, so a class found in two jars ends up as whichever
                        // copy was written last.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unjar(zip.getInputStream(e), classesOut);
                        } else if (resRoot != null && n.startsWith("res/") && !e.isDirectory()) {
                            // The second path component is the resource folder with its
                            // qualifiers: res/values-v31/values.xml gives values-v31.
                            String folder = n.split("/")[1];
                            Matcher m = Pattern.compile("-v(\\d+)$").matcher(folder);
                            // Folders ending in an API level above 29 are dropped whole.
                            // values-v31 is skipped, drawable-v24 is kept, and values-night has no
                            // match and is kept.
                            if (m.find() && Integer.parseInt(m.group(1)) > 29) continue;
                            Path out = resRoot.resolve(name).resolve(n.substring(4));
                            Files.createDirectories(out.getParent());
                            byte[] data = zip.getInputStream(e).readAllBytes();
                            // Only XML passes through fix, read and written back as UTF-8; images
                            // and other files are copied byte for byte.
                            if (n.endsWith(".xml")) data = fix(folder, new String(data, "UTF-8")).getBytes("UTF-8");
                            Files.write(out, data);
                        }
                    }
                }
            }
        }
    }

    // The fixes aapt1 needs on resources written for newer tools.
    static String fix(String folder, String xml) {
        if (folder.startsWith("values")) {
            xml = xml.replaceAll("<id\\s+name=", "<item type=\"id\" name=");
            // A dimen whose value ends in % becomes a fraction item: <dimen name="w">50%</dimen>
            // turns into <item type="dimen" format="fraction" name="w">50%</item>.
            xml = xml.replaceAll("<dimen\\s+name=(\"[^\"]*\")>([^<]*%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=$1>$2</item>");
            // In each <attr> tag naming an android: attribute, every format="…" is removed, so
            // <attr name="android:textColor" format="color"/> becomes <attr
            // name="android:textColor"/>. quoteReplacement keeps any $ or \ in the tag literal.
            Matcher m = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>").matcher(xml);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            m.appendTail(sb);
            return sb.toString();
        }
        // Outside values folders, "@id/ becomes "@+id/ only where a quote opens the value, so such
        // a reference also creates the id.
        return xml.replace("\"@id/", "\"@+id/");
    }

    /**
     * Copies each file entry of a jar below out, replacing earlier copies. Parent directories are
     * created as needed, and each jar's META-INF/MANIFEST.MF is left out.
     */
    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path p = out.resolve(e.getName());
            Files.createDirectories(p.getParent());
            Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
