/*
 * A break-statement icon: during code generation it writes one indented break line through
 * CodeGen.appendLine, and on screen it is a coloured shape with a white vector glyph on top. The
 * constructor is private, so instances come only from the static build methods. build sets the
 * colour and glyph, the UUID variant also sets a given identifier, and build4Dock returns the same
 * as build.
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

public class IconBreak extends IconBranchStatement {

    @Override
    public void appendSnipet(CodeGen codegen) {
        // The newline is included here because appendLine only adds the indent in front.
        codegen.appendLine("break;\n");
    }

    @Override
    public String getValueString() {
        // Returns the inherited getStringValue rather than a fixed string like IconBlank's.
        return getStringValue();
    }

    private IconBreak() {
        super();
        // The private constructor only names the icon; build adds the fill colour and glyph.
        this.iconName = "ブレーク";
    }

    public static IconBreak build() {
        IconBreak icon = new IconBreak();
        icon.setFill(Color.web("#E91E63"));
        SVGPath svgpath = new SVGPath();
        // The CR, LF and tab escapes are whitespace, which the SVG path grammar allows between
        // commands, so they do not change the shape.
        svgpath.setContent("M16.003,52.94v-5.769h2.074c0.878,0,1.475,0.115,1.79,0.346c0.315,0.231,0.473,0.558,0.473,0.979\r\n"
                + "\t\tc0,0.557-0.273,0.961-0.819,1.214v0.03c0.824,0.174,1.236,0.649,1.236,1.428c0,0.544-0.203,0.975-0.61,1.294\r\n"
                + "\t\ts-0.997,0.479-1.771,0.479H16.003z M17.258,48.079v1.396h0.475c0.391,0,0.668-0.021,0.831-0.063s0.284-0.123,0.364-0.241\r\n"
                + "\t\tc0.078-0.119,0.118-0.268,0.118-0.446c0-0.143-0.035-0.266-0.105-0.367c-0.07-0.103-0.185-0.174-0.343-0.217\r\n"
                + "\t\tc-0.158-0.042-0.477-0.063-0.957-0.063H17.258z M17.258,50.334v1.699h0.395c0.35,0,0.619-0.004,0.808-0.012\r\n"
                + "\t\tc0.189-0.008,0.36-0.044,0.515-0.11c0.155-0.066,0.272-0.162,0.353-0.287s0.121-0.277,0.121-0.456c0-0.194-0.042-0.354-0.125-0.479\r\n"
                + "\t\ts-0.203-0.216-0.359-0.271c-0.157-0.057-0.524-0.084-1.101-0.084H17.258z M27.058,52.94h-1.562l-1.692-2.186H23v2.186h-1.263\r\n"
                + "\t\tv-5.769h2.208c0.802,0,1.379,0.142,1.732,0.427c0.354,0.284,0.53,0.67,0.53,1.158c0,0.763-0.384,1.328-1.152,1.695L27.058,52.94z\r\n"
                + "\t\t M22.992,48.079v1.795h0.567c0.543,0,0.903-0.091,1.079-0.271c0.176-0.182,0.264-0.419,0.264-0.712\r\n"
                + "\t\tc0-0.261-0.084-0.461-0.252-0.602c-0.169-0.14-0.5-0.21-0.995-0.21H22.992z M31.633,52.94h-4.02v-5.769h4.02v0.957h-2.765v1.232\r\n"
                + "\t\th2.569v0.953h-2.569v1.669h2.765V52.94z M37.829,52.94h-1.336l-0.437-1.252h-2.27l-0.437,1.252h-1.278l2.178-5.769h1.401\r\n"
                + "\t\tL37.829,52.94z M35.739,50.793l-0.815-2.327l-0.815,2.327H35.739z M43.682,52.94H42.12l-1.899-2.389l-0.429,0.486v1.902h-1.255\r\n"
                + "\t\tv-5.769H39.8v2.74l2.301-2.74h1.47l-2.357,2.68L43.682,52.94z M6.8,19.544v4.984c0,0.55,0.451,1,1,1h4.984c0.551,0,1-0.45,1-1\r\n"
                + "\t\tv-1.466h5.922v2.009c0,0.55,0.449,1,1,1h0.688v3.394c0,5.79,4.709,10.5,10.5,10.5h12.513c5.79,0,10.5-4.71,10.5-10.5v-0.372h1.713\r\n"
                + "\t\tc0.55,0,0.775-0.39,0.5-0.866l-4.26-7.381c-0.275-0.477-0.725-0.477-1,0l-4.26,7.381c-0.275,0.477-0.05,0.866,0.5,0.866h1.807\r\n"
                + "\t\tv0.372c0,3.033-2.467,5.5-5.5,5.5H31.894c-3.032,0-5.5-2.467-5.5-5.5v-3.394h0.383c0.549,0,1-0.45,1-1v-2.009h5.43v1.466\r\n"
                + "\t\tc0,0.55,0.449,1,1,1h4.982c0.549,0,1-0.45,1-1v-4.984c0-0.55-0.451-1-1-1h-1.492v-7.008c0-1.333-0.524-2.587-1.477-3.534\r\n"
                + "\t\tc-0.951-0.945-2.211-1.466-3.547-1.466H14.316c-1.336,0-2.596,0.521-3.547,1.466c-0.953,0.947-1.477,2.202-1.477,3.534v7.008H7.8\r\n"
                + "\t\tC7.251,18.544,6.8,18.994,6.8,19.544z M11.292,11.536c0-0.796,0.314-1.547,0.887-2.116c0.572-0.57,1.332-0.884,2.137-0.884h18.357\r\n"
                + "\t\tc0.805,0,1.563,0.314,2.137,0.884c0.571,0.568,0.887,1.32,0.887,2.116v7.008h-1.49c-0.551,0-1,0.45-1,1v1.466h-5.43v-2.009\r\n"
                + "\t\tc0-0.55-0.451-1-1-1h-6.07c-0.551,0-1,0.45-1,1v2.009h-5.922v-1.466c0-0.55-0.449-1-1-1h-1.492V11.536z");
        svgpath.setFill(Color.WHITE);
        // Added last, the glyph is drawn on top of the children added before it.
        icon.getChildren().add(svgpath);
        return icon;
    }

    public static IconBreak build(UUID uuid) {
        // Looks the same as build, then replaces the identifier, so an icon can be rebuilt with a
        // given UUID.
        IconBreak icon = build();
        icon.setUUID(uuid);
        return icon;
    }

    public static IconBreak build4Dock() {
        IconBreak icon = build();
        return icon;
    }

    @Override
    public IconBreak getCopy() {
        // setUUID is not called, so the copy does not take this icon's identifier.
        return IconBreak.build();
    }

    /**
     * These return the same values as IconBranchStatement: joinable on the left and right, not
     * above or below.
     */
    @Override
    public boolean isLeftJoinnable() {
        return true;
    }

    @Override
    public boolean isRightJoinnable() {
        return true;
    }

    @Override
    public boolean isUpperJoinnable() {
        return false;
    }

    @Override
    public boolean isDownerJoinnable() {
        return false;
    }
}
