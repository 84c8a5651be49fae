/*
 * Prepares the Android resources and library classes that the Maven build and the Robolectric
 * tests need. main first unpacks the test AARs and then the runtime AARs. For the runtime AARs it
 * also collects each res folder and, where R.txt is not empty, the manifest's package. It then
 * rewrites the collected values files in place, writes an overlay that declares every "@+id/" name
 * it found, and runs aapt over the app's resources, the libraries' resources and that overlay. The
 * steps must stay in this order because aapt reads the rewritten files and the overlay.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (plain Maven cannot handle AARs): unpacks each AAR,
 * puts its classes into target/classes (test-only AARs into target/test-classes), rewrites the
 * three aapt2-only idioms of the libraries' values that aapt v1 rejects, runs aapt once for every
 * R class and the resource package, and writes Robolectric's test_config.properties.
 * Usage: java build/PrepareResources.java TARGET_DIR FRAMEWORK_RES_APK
 */
public class PrepareResources {

	public static void main(String[] args) throws Exception {
		// args[0] is the target directory and args[1] is the framework resource APK given to
		// aapt's -I; with fewer than two arguments this throws ArrayIndexOutOfBoundsException.
		Path target = Paths.get(args[0]);
		String framework = args[1];
		Path unpacked = target.resolve("aar");
		List<Path> resDirs = new ArrayList<>();
		List<String> packages = new ArrayList<>();
		// The null lists make unpack skip the res and package steps, so test AARs add classes only
		// and never reach aapt.
		unpack(target.resolve("test-aars"), unpacked, target.resolve("test-classes"), null, null);
		unpack(target.resolve("aars"), unpacked, target.resolve("classes"), resDirs, packages);

		// The TreeSet drops duplicate names and sorts the rest, so ids.xml comes out the same for
		// the same inputs.
		Set<String> ids = new TreeSet<>();
		// Only ids written in the "@+id/" form are collected, and names are limited to letters,
		// digits and underscores; for example "@+id/btn_ok" adds btn_ok.
		Pattern newId = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
		for (Path res : resDirs) {
			for (Path xml : xmlFiles(res)) {
				String text = new String(Files.readAllBytes(xml), StandardCharsets.UTF_8);
				Matcher m = newId.matcher(text);
				while (m.find()) {
					ids.add(m.group(1));
				}
				// Only files inside a values* folder are rewritten; layouts and other XML are
				// scanned for ids only. For example <dimen name="w">50%</dimen> becomes <item
				// type="dimen" format="fraction" name="w">50%</item>, and <id name="x"/> becomes
				// <item type="id" name="x"/>.
				if (xml.getParent().getFileName().toString().startsWith("values")) {
					String fixed = text.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>")
							.replaceAll("<id name=(\"[^\"]*\")>\\s*</id>", "<item type=\"id\" name=$1/>")
							.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
							.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
							.replaceAll("<dimen name=(\"[^\"]*\")>([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=$1>$2</item>");
					// A file is written back only when a replacement changed it, so untouched
					// files keep their timestamps.
					if (!fixed.equals(text)) {
						Files.write(xml, fixed.getBytes(StandardCharsets.UTF_8));
					}
				}
			}
		}
		// aapt receives the parent folder, ids-overlay/res, as the last -S. With
		// --auto-add-overlay, the ids declared there are added even when no earlier resource
		// folder defines them.
		Path overlay = target.resolve("ids-overlay/res/values");
		Files.createDirectories(overlay);
		StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		for (String id : ids) {
			// Names are appended without escaping; the pattern admits only [A-Za-z0-9_], so no
			// name needs XML escaping.
			idsXml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
		}
		Files.write(overlay.resolve("ids.xml"), idsXml.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));

		Path rDir = target.resolve("generated-sources/r");
		Files.createDirectories(rDir);
		// The path is made absolute because it is written into the properties file, which must
		// resolve from any working directory.
		Path apk = target.resolve("resources.ap_").toAbsolutePath();
		// The manifest, res and assets paths are relative, so this step must run from the project
		// directory.
		List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
				"-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
		for (Path res : resDirs) {
			cmd.add("-S");
			cmd.add(res.toString());
		}
		// --extra-packages makes aapt also write an R class for each library package collected by
		// unpack.
		cmd.addAll(Arrays.asList("-S", overlay.getParent().toString(), "--max-res-version", "29", "-A", "src/main/assets",
				"-I", framework, "-J", rDir.toString(), "--extra-packages", String.join(":", packages), "-F", apk.toString()));
		// inheritIO shows aapt's output on this process's console; a non-zero exit fails the step
		// and reports the full command.
		Process aapt = new ProcessBuilder(cmd).inheritIO().start();
		if (aapt.waitFor() != 0) {
			throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
		}

		// This file is placed under test-classes, so it sits on the test classpath next to the
		// unpacked test classes.
		Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
		Files.createDirectories(config.getParent());
		String props = "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
				+ "android_merged_assets=" + Paths.get("src/main/assets").toAbsolutePath() + "\n"
				+ "android_resource_apk=" + apk + "\n"
				+ "android_custom_package=com.solvito.apps.quran\n";
		Files.write(config, props.getBytes(StandardCharsets.UTF_8));
	}

	/** Unzips each AAR of from into its own folder and copies its jars' classes into classes. */
	private static void unpack(Path from, Path unpacked, Path classes, List<Path> resDirs, List<String> packages) throws IOException {
		if (!Files.isDirectory(from)) {
			return;
		}
		List<Path> aars;
		try (Stream<Path> s = Files.list(from)) {
			// Sorting fixes the order of -S folders and packages. It also decides which copy wins
			// when two jars hold the same class, because a later copy replaces an earlier one.
			aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
		}
		for (Path aar : aars) {
			String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
			Path dir = unpacked.resolve(name);
			unzip(Files.newInputStream(aar), dir, false);
			List<Path> jars = new ArrayList<>();
			// classes.jar and every jar under libs/ are unpacked into the same classes directory.
			if (Files.exists(dir.resolve("classes.jar"))) {
				jars.add(dir.resolve("classes.jar"));
			}
			if (Files.isDirectory(dir.resolve("libs"))) {
				try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
					s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
				}
			}
			for (Path jar : jars) {
				// META-INF is left out because each jar's manifest would otherwise overwrite the
				// one copied before it.
				unzip(Files.newInputStream(jar), classes, true);
			}
			if (resDirs != null && Files.isDirectory(dir.resolve("res"))) {
				resDirs.add(dir.resolve("res"));
				Path rTxt = dir.resolve("R.txt");
				// A library with a missing or empty R.txt gets no R class of its own, but its res
				// folder is still compiled. When R.txt is not empty, AndroidManifest.xml must
				// exist, or readAllBytes throws.
				if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
					String manifest = new String(Files.readAllBytes(dir.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
					// The first package="..." attribute in the manifest is used; a manifest
					// without one adds no package.
					Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
					if (m.find()) {
						packages.add(m.group(1));
					}
				}
			}
		}
	}

	private static void unzip(InputStream in, Path dir, boolean skipMetaInf) throws IOException {
		try (ZipInputStream zip = new ZipInputStream(in)) {
			// Directory entries are skipped because createDirectories already makes every file's
			// parent folders.
			for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
				if (e.isDirectory() || (skipMetaInf && e.getName().startsWith("META-INF/"))) {
					continue;
				}
				Path out = dir.resolve(e.getName()).normalize();
				Files.createDirectories(out.getParent());
				// Files.copy reads only the current entry from the zip stream, and
				// REPLACE_EXISTING lets reruns and later jars overwrite earlier files.
				Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	private static List<Path> xmlFiles(Path res) throws IOException {
		try (Stream<Path> s = Files.walk(res)) {
			// Files.walk descends the whole tree, so XML files in every resource subfolder are
			// included.
			return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
		}
	}
}
