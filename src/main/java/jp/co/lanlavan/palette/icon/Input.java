package jp.co.lanlavan.palette.icon;

/**
 * 接続できるInputのインターフェース。
 */
public interface Input
{
}
