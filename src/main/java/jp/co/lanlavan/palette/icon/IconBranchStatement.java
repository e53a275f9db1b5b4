/*
 * Base for branch-statement icons such as break, which join to neighbours on the left and right
 * but never above or below.
 */
package jp.co.lanlavan.palette.icon;

/**
 * continue, break, returnなどのブランチ文アイコンのテンプレートとなる抽象クラス
 *
 */
public abstract class IconBranchStatement extends Icon {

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
