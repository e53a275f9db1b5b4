/*
 * Checks IconMatrixWriteDot against misaki.properties, read straight from the resource folder. A
 * single icon gets the font's byte array: a space gets the picture under WHITE_SPACE, and 漢 gets
 * the one under □. dotCode builds a Folo program with one dot icon per character, generates C and
 * keeps only the text from the dot-output comment on. The tests check the data lines for two
 * characters and the cap at twenty.
 */
package jp.co.lanlavan.palette;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import jp.co.lanlavan.palette.icon.Icon;
import jp.co.lanlavan.palette.icon.IconPair;
import jp.co.lanlavan.palette.icon.IconUtil;
import jp.co.lanlavan.palette.robot.folo.Folo;
import jp.co.lanlavan.palette.robot.folo.icon.IconMatrixWriteDot;

/** Folo's text on the dot matrix: each character becomes a dot icon with its 8x8 picture, and a run of them one data block. */
class MatrixDotTest {

	@Test
	void aCharacterGetsItsPictureFromTheFont() throws Exception {
		// Icons are built on the JavaFX thread, all three in one Fx.call.
		byte[][] pictures = Fx.call(() -> new byte[][] {
				IconMatrixWriteDot.build('Ａ').byteArrayProperty().get(),
				IconMatrixWriteDot.build(' ').byteArrayProperty().get(),
				IconMatrixWriteDot.build('漢').byteArrayProperty().get() });

		assertArrayEquals(picture("Ａ"), pictures[0]);
		assertArrayEquals(picture("WHITE_SPACE"), pictures[1]);
		assertArrayEquals(picture("□"), pictures[2]);
	}

	@Test
	void aRunOfDotIconsFillsTheMatrixData() throws Exception {
		// Two characters give two 8-byte pictures: data[0] to data[7] for Ｈ, data[8] to data[15]
		// for ｉ, so data_len is 16.
		assertEquals(
				"    // output of IconMatrixWriteDot\n"
				+ "    matrix_stop();\n"
				+ "    data_len = 16;\n"
				+ "    data[0] = 0;\n"
				+ "    data[1] = 127;\n"
				+ "    data[2] = 8;\n"
				+ "    data[3] = 8;\n"
				+ "    data[4] = 8;\n"
				+ "    data[5] = 8;\n"
				+ "    data[6] = 127;\n"
				+ "    data[7] = 0;\n"
				+ "    data[8] = 0;\n"
				+ "    data[9] = 0;\n"
				+ "    data[10] = 0;\n"
				+ "    data[11] = 125;\n"
				+ "    data[12] = 0;\n"
				+ "    data[13] = 0;\n"
				+ "    data[14] = 0;\n"
				+ "    data[15] = 0;\n"
				+ "    matrix_start();\n"
				+ "    finalize();\n"
				+ "    return 0;\n"
				+ "}\n",
				dotCode("Ｈｉ"));
	}

	@Test
	void moreThanTwentyCharactersStopAt160Bytes() throws Exception {
		// Twenty-one characters, one more than the matrix data holds.
		String text = "ＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵ";
		// data_len stops at 160 = 20 × 8; the twenty-first character, Ｕ, adds no lines.
		StringBuilder expected = new StringBuilder("    // output of IconMatrixWriteDot\n    matrix_stop();\n    data_len = 160;\n");
		for (int i = 0; i < 20; i++) {
			byte[] picture = picture(text.substring(i, i + 1));
			for (int j = 0; j < 8; j++) {
				// Each character fills eight slots in order: the third character (i = 2) starts at
				// data[16].
				expected.append("    data[" + (i * 8 + j) + "] = " + picture[j] + ";\n");
			}
		}
		expected.append("    matrix_start();\n    finalize();\n    return 0;\n}\n");

		assertEquals(expected.toString(), dotCode(text));
	}

	/** The C from the first dot icon on, for a Folo program with one dot icon per character, joined as IconStringInserter joins them. */
	private static String dotCode(String text) throws Exception {
		return Fx.call(() -> {
			Folo folo = new Folo();
			IconPair root = folo.getRootIconPair();
			for (char c : text.toCharArray()) {
				Icon icon = IconMatrixWriteDot.build(c);
				// Joining after the icon before the root's last and then to the last puts each new
				// character after the one before it, so the chain keeps the text's order.
				IconUtil.join(root.getLast().getPrevious(), icon);
				IconUtil.join(icon, root.getLast());
			}
			String c = folo.getCodeGen(root.getHead()).generateC();
			// Drops the header and preamble, so the expected text starts at the marker and runs to
			// the closing brace.
			return c.substring(c.indexOf("    // output of IconMatrixWriteDot"));
		});
	}

	private static byte[] picture(String key) throws Exception {
		Properties font = new Properties();
		// Path is relative to the working directory, and the font is reread on each call.
		try (Reader reader = Files.newBufferedReader(Paths.get("resource", "misaki.properties"), StandardCharsets.UTF_8)) {
			font.load(reader);
		}
		// Values are comma-separated decimals; the narrowing cast turns 128 to 255 into negatives,
		// the same signed numbers the expected lines print.
		String[] columns = font.getProperty(key).split(",");
		byte[] picture = new byte[columns.length];
		for (int i = 0; i < columns.length; i++) {
			picture[i] = (byte) Integer.parseInt(columns[i]);
		}
		return picture;
	}
}
