/*
 * Builds the end block icon for the conditional loop ("条件ループ") and emits the closing brace for
 * generated code. The icon comes in two forms: a normal form and a wider form for the dock. The
 * constructor is private, so instances come only from the static factories. build() adds the white
 * loop mark after construction, and buildForDock() starts from build() and swaps the outline and
 * the mark for larger shapes. build(UUID) reuses build() and then sets a saved UUID, while
 * getCopy() simply returns a fresh build().
 */
package jp.co.lanlavan.palette.icon;

import java.util.UUID;

import javafx.scene.Node;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;

/**
 * 条件ループ終了のアイコンクラス
 */
public class IconWhileBlockLast extends IconLoopBlockLast
{
    /* ***** メンバ定数・変数 ***** */
    /** ループアイコン。 */
    private SVGPath svgpath_loop;

    /* ***** メソッド ***** */

    @Override
    public void appendSnipet( CodeGen codegen )
    {
        // インデント削除
        codegen.decreaseIndent();
        // 閉じカッコを追加
        codegen.appendLine( "}\n" );
    }

    /**
     * The loop end holds no value of its own, so it always reports the fixed string noValue.
     */
    @Override
    public String getValueString(){ return "noValue"; }

    /***** コンストラクタ ******/

    /**
     * コンストラクタ
     */
    private IconWhileBlockLast()
    {
        super();
        iconName = "条件ループ";

        // アイコンの色を変更
        getChildren().remove( iconOutLine );
        // Removing iconOutLine before setFill and adding it back afterwards leaves it as the last
        // child, so it is drawn above every earlier child.
        setFill( Color.web("e67e22") ); // 濃いめのオレンジ色
        getChildren().add( iconOutLine );
    }

    /**
     * インスタンスを作成して返す。
     * @return インスタンス
     */
    public static IconWhileBlockLast build()
    {
        IconWhileBlockLast icon = new IconWhileBlockLast();

        // ループアイコンを追加
        icon.svgpath_loop = new SVGPath();
        // The mark is created here, not in the constructor, and kept in svgpath_loop so that
        // buildForDock() can find it and remove it again.
        icon.svgpath_loop.setContent("M20.441,18.164c0-0.271,0.229-0.5,0.5-0.5h8.805v1.997c0,0.55,0.39,0.775,0.866,0.5l7.295-4.212\r\n" +
                "\t\tc0.477-0.275,0.477-0.725,0-1l-7.295-4.212c-0.477-0.275-0.866-0.05-0.866,0.5v1.427h-8.805c-3.033,0-5.5,2.467-5.5,5.5v17.418h5\r\n" +
                "\t\tV18.164z M33.941,24.332v17.083c0,0.271-0.229,0.5-0.5,0.5h-8.75v-2.009c0-0.55-0.39-0.775-0.866-0.5l-7.295,4.212\r\n" +
                "\t\tc-0.477,0.275-0.477,0.725,0,1l7.295,4.212c0.477,0.275,0.866,0.05,0.866-0.5v-1.415h8.75c3.032,0,5.5-2.468,5.5-5.5V24.332H33.941\r\n" +
                "\t\tz");
        icon.svgpath_loop.setFill( Color.WHITE );
        // A layoutX of 3 shifts the mark 3 px to the right inside the icon.
        icon.svgpath_loop.setLayoutX(3);
        icon.getChildren().add( icon.svgpath_loop );

        return icon;
    }

    /**
     * ドック用のインスタンスを作成して返す。
     * アイコンの輪郭線とループアイコンをドック用の図形に差し替えたインスタンスを返す。
     * @return インスタンス
     */
    public static IconWhileBlockLast buildForDock()
    {
        // Starting from build() keeps the constructor's name, colour and base setup, so only the
        // visible outline and mark need replacing.
        IconWhileBlockLast icon = IconWhileBlockLast.build();

        // 余分な部分を削除
        icon.getChildren().removeAll( icon.iconOutLine, icon.svgpath_loop );

        SVGPath outline = new SVGPath();
        outline.setContent( "M74.5,0.5H42.25v9.787c2.374,1.371,5.771,3.332,6.547,3.78c0-0.002,0-2.07,0-2.07h14.352\r\n" +
                "\t\tc2.543,0,4.611,2.068,4.611,4.61v29.586c0,2.543-2.068,4.611-4.611,4.611c0,0-6.539,0-9.23,0c-0.018,0.96-0.475,1.799-1.246,2.243\r\n" +
                "\t\tc-0.785,0.452-1.76,0.43-2.609-0.061c0,0-5.018-2.897-7.813-4.512V60.5H74.5c3.301,0,6-2.701,6-6v-48\r\n" +
                "\t\tC80.5,3.199,77.801,0.5,74.5,0.5z M0.5,6.5v14h10v20h-10v14c0,3.299,2.701,6,6,6h32.25v-9.695H26.02\r\n" +
                "\t\tc-2.543,0-4.611-2.068-4.611-4.611V16.607c0-2.542,2.068-4.61,4.611-4.61c0,0,7.203,0,9.979,0c0-0.359,0-0.859,0-0.859\r\n" +
                "\t\tc0.002-0.98,0.471-1.837,1.256-2.289c0.456-0.262,0.975-0.346,1.496-0.29V0.5H6.5C3.201,0.5,0.5,3.199,0.5,6.5z" );
        outline.setFill( Color.web("e67e22") );
        outline.setStroke( Color.WHITE );
        icon.getChildren().add( outline );
        // toBack() moves the dock outline behind all existing children, and loopMark is added
        // after it, so the white mark always draws over the orange body.
        outline.toBack();

        SVGPath loopMark = new SVGPath();
        loopMark.setContent( "M63.148,13.549H50.797v6.091h8.871v22.625H51.93v-3.248c0-0.55-0.391-0.775-0.867-0.5l-9.775,5.645\r\n" +
                "\t\tc-0.477,0.275-0.477,0.725,0,1l9.775,5.646c0.477,0.275,0.867,0.05,0.867-0.5v-1.95h11.219c1.436,0,2.611-1.175,2.611-2.611V16.159\r\n" +
                "\t\tC65.76,14.723,64.584,13.549,63.148,13.549z M48.508,15.762l-9.645-5.568c-0.477-0.275-0.865-0.05-0.865,0.5v2.855H26.02\r\n" +
                "\t\tc-1.436,0-2.611,1.174-2.611,2.61v29.586c0,1.437,1.176,2.611,2.611,2.611h12.406v-6.092H29.5V19.64h8.498v2.191\r\n" +
                "\t\tc0,0.55,0.389,0.775,0.865,0.5l9.645-5.569C48.984,16.486,48.984,16.037,48.508,15.762z" );
        loopMark.setFill( Color.WHITE );
        icon.getChildren().add( loopMark );

        // Setting min, preferred and max width to the same 80 pins the dock icon's width, so a
        // parent layout cannot stretch or shrink it.
        icon.setMinWidth( 80 );
        icon.setPrefWidth( 80 );
        icon.setMaxWidth( 80 );

        return icon;
    }

    /**
     * 保存していたUUIDを使用してインスタンスを作成して返す。
     * @param uuid UUID
     * @return インスタンス
     */
    public static Icon build( UUID uuid )
    {
        Icon icon = build();
        // The UUID is applied after build(), so a reloaded icon carries the identity it was saved
        // with.
        icon.setUUID( uuid );

        return icon;
    }

    /**
     * The copy is a newly built icon with its own new loop mark; this method does not give it this
     * icon's UUID.
     */
    @Override
    public Icon getCopy() { return build(); }
}
