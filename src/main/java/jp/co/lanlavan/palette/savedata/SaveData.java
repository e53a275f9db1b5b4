/*
 * Holds one saved program: its metadata (title, author, description, colour, target robot class
 * name, timestamps, lock flag, UUID) and its icons flattened into a list of IconData. update()
 * walks the workspace's icon chain and rebuilds that list. serializeTo() writes the whole object
 * with Java serialization to getFilePath(), and getInstanceFromFile() reads one back through an
 * ObjectInputStream that only resolves classes on an allowlist. filePath is transient: the loader
 * sets it to the path read from, and otherwise getFilePath derives it from the save directory and
 * the UUID. The copy constructor gives the copy a fresh UUID, so the copy's default path never
 * collides with the original's.
 */
package jp.co.lanlavan.palette.savedata;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import jp.co.lanlavan.palette.WorkSpace;
import jp.co.lanlavan.palette.icon.Icon;

/**
 * セーブデータのモデルクラス
 */
public class SaveData implements Serializable {

    /**
     * Files on disk carry this value; a mismatch on read raises InvalidClassException, which the
     * IOException catch in getInstanceFromFile turns into a printed trace and a null result.
     */
    private static final long serialVersionUID = 1L;

    /** セーブデータの読み込みで復元を許可するクラス名 */
    private static final Set<String> DESERIALIZABLE_CLASSES = new HashSet<String>(Arrays.asList(
            SaveData.class.getName(),
            IconData.class.getName(),
            ArrayList.class.getName(),
            UUID.class.getName(),
            String.class.getName(),
            LocalDateTime.class.getName(),
            "java.time.Ser",
            byte[].class.getName()));

    /** オリジナル作成日時 */
    private final LocalDateTime dateCreated;
    /** データを編集した日時 */
    private LocalDateTime dateModified;
    /** タイトル */
    private String title;
    /** 作成者 */
    private String programerName;
    /** ファイルパス */
    transient String filePath;
    /** プログラム説明 */
    private String programDescription;
    /** プログラムのカラーテーマ */
    private String programColor;
    /** 対象ロボット文字列 */
    private final String target;
    /** UUID */
    private UUID uuid;
    /** セーブデータが読み取り専用かどうかのフラグ */
    private boolean isLocked;

    /** アイコンをシリアライズ可能な形にしてListで持つ */
    private List<IconData> iconDataArray;

    /**
     * コンストラクタ
     * @param targetClassName 継承してる Robot のFQDN
     */
    public SaveData(final String targetClassName) {
        // A new record gets a fresh UUID, both timestamps set to now, an empty icon list and the
        // unlocked state; title, author, description and colour start null. The target is the
        // class name SaveDataBanner later instantiates by reflection.
        target = targetClassName;
        dateCreated = LocalDateTime.now();
        dateModified = LocalDateTime.now();
        uuid = UUID.randomUUID();
        iconDataArray = new ArrayList<IconData>();
        isLocked = false;
    }

    /**
     * コピーコンストラクタ
     * @param origin このデータの元
     */
    public SaveData(final SaveData origin) {
        // The target is kept, but the creation time, modification time and UUID are new, so the
        // copy counts as a separate program with its own file.
        target = origin.getTarget();
        dateCreated = LocalDateTime.now();
        dateModified = LocalDateTime.now();
        uuid = UUID.randomUUID();
        // The copy gets a list of its own, so a later update() on either SaveData leaves the other's
        // icons as they are.
        iconDataArray = new ArrayList<IconData>(origin.getIconDataList());
        {
            // The title gets a suffix appended, and a null title becomes the text "null" plus the
            // suffix. The author is the current OS user from user.name, not the origin's author.
            setTitle(origin.getTitle() + " のコピー");
            setProgramerName(System.getProperty("user.name").toString());
            setProgramDescription(origin.getProgramDescription());
            setProgramColor(origin.getProgramColor());
        }
        // A copy always starts unlocked, even if the origin was locked.
        isLocked = false;
    }

    /**
     * ファイルからセーブデータを読み込む
     * @param filePath SaveData filePath
     * @return SaveData Instance
     * @throws InvalidSaveDataException 当メソッドからスローされる例外
     */
    public static SaveData getInstanceFromFile(final String filePath) throws InvalidSaveDataException {
        // Stays null unless readObject completes, which is what every caught failure except
        // EOFException returns to the caller.
        SaveData result = null;
        try (FileInputStream fi = new FileInputStream(filePath);
             ObjectInputStream oi = new ObjectInputStream(fi) {
                 @Override
                 protected Class<?> resolveClass(final ObjectStreamClass desc)
                         throws IOException, ClassNotFoundException {
                     // Every class named in the stream, including those of nested fields and list
                     // elements, is checked before loading. "java.time.Ser" is the serial form
                     // LocalDateTime writes through. A new field type in SaveData or IconData must
                     // be added to DESERIALIZABLE_CLASSES, or files containing it will not load.
                     if (!DESERIALIZABLE_CLASSES.contains(desc.getName())) {
                         throw new InvalidClassException(desc.getName(), "unexpected class in save data");
                     }
                     return super.resolveClass(desc);
                 }
             }) {
            // EOFException is caught before IOException because it is a subclass. An empty file
            // fails already in the ObjectInputStream constructor while reading the stream header,
            // and reaches the caller as InvalidSaveDataException. A missing file, a class not on
            // the list and other I/O errors are only printed.
            result = (SaveData) oi.readObject();
        } catch (EOFException eof) {
            // 不正なデータだったら
            throw new InvalidSaveDataException(filePath);
        } catch (FileNotFoundException fnf) {
            fnf.printStackTrace();
        } catch (ClassNotFoundException cnf) {
            cnf.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        // filePath is transient and comes back null, so it is set to the path read from; a later
        // serializeTo then overwrites this same file rather than a UUID-derived one.
        if (result != null) {
            result.filePath = filePath;
        }
        return result;
    }

    /**
     * @return オリジナル作成日時
     */
    public LocalDateTime getDateCreated() {
        return dateCreated;
    }

    /**
     * @return データ編集日時
     */
    public LocalDateTime getDateModified() {
        return dateModified;
    }

    /**
     * データ編集日時セッタ
     * @param modified 変更日時
     */
    public void setDateModified(final LocalDateTime modified) {
        this.dateModified = modified;
    }

    /**
     * @return データのファイルパス
     */
    public String getFilePath() {
        if (filePath == null) {
            // The default path is the workspace save directory plus "palette_<uuid>.ekj". It is
            // cached in filePath, so later calls return the same string even if the save directory
            // changes.
            filePath = WorkSpace.getInstance().getSaveDataDir() + "/palette_" + uuid + ".ekj";
        }
        return filePath;
    }

    /**
     * アイコンデータのgetter
     * @return アイコンデータ
     */
    public List<IconData> getIconDataList() {
        return iconDataArray;
    }

    /**
     * プログラム説明メソッド
     * @return プログラムの説明
     */
    public String getProgramDescription() {
        return programDescription;
    }

    /**
     * @return programerName
     */
    public String getProgramerName() {
        return programerName;
    }

    /**
     * @return targetStr
     */
    public String getTarget() {
        return target;
    }


    /**
     * タイトルゲッター
     * @return タイトル
     */
    public String getTitle() {
        return title;
    }

    /**
     * テキストが長かったら末尾を省略して返す
     * @param length 省略をかける長さ
     * @return 省略したもの
     */
    public String getTitle_shortend(final int length) {
        // Example: title "ABCDEFGHIJ" with length 5 gives substring(0, 4) = "ABCD" plus "...",
        // i.e. "ABCD...". The title must be non-null, and length must be at least 1 whenever the
        // title is longer.
        if (title.length() > length) {
            return title.substring(0, length - 1) + "...";
        } else {
            return title;
        }
    }

    /**
     * 自身のファイルパスへシリアライズして保存する
     */
    public void serializeTo() {
        // FileOutputStream creates or truncates the target file; the directory must already exist,
        // otherwise the FileNotFoundException is only printed and nothing is written.
        try (FileOutputStream fo = new FileOutputStream(getFilePath());
             ObjectOutputStream oo = new ObjectOutputStream(fo)) {
            oo.writeObject(this);
            oo.flush();
        } catch (FileNotFoundException fnf) {
            fnf.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * ファイルを削除
     */
    public void deleteSaveData() {
        Path path = Paths.get(getFilePath());
        try {
            // No error when the file is absent. For a record never loaded from disk, the path is
            // the computed UUID path.
            Files.deleteIfExists(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param programDescription programDescription
     */
    public void setProgramDescription(String programDescription) {
        this.programDescription = programDescription;
    }

    /**
     * @param programerName programerName
     */
    public void setProgramerName(final String programerName) {
        this.programerName = programerName;
    }

    /**
     * タイトルセッタ
     * @param title タイトル
     */
    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * @return セーブデータのテーマカラー
     */
    public String getProgramColor() {
        return programColor;
    }

    /**
     * @param programColor セーブデータのテーマカラー
     */
    public void setProgramColor(final String programColor) {
        this.programColor = programColor;
    }

    /**
     * <p>ロックされたかどうかのチェック</p>
     * @return セーブデータが読み取り専用か否かのフラグ
     */
    public boolean islocked() {
        // The flag is a serialized field, so the locked state survives saving and loading.
        return isLocked;
    }

    /**
     * フラグをセットする
     */
    public void lock() {
        this.isLocked = true;
    }

    /**
     * フラグを落とす
     */
    public void unlock() {
        this.isLocked = false;
    }

    /**
     * デバッグ用のArrayListダンプ
     */
    public void showIconDataList() {
        for (IconData id: iconDataArray) {
            System.out.println(id.getClassName());
        }
    }

    /**
     * 上位からワークスペースの内容を持ってくるメソッド
     * @param workSpace WorkSpace
     */
    public void update(WorkSpace workSpace) {
        // 要素、フィールドを削除
        if (iconDataArray != null) {
            // Clears the list in place rather than replacing it; the null branch lets update work
            // even when the field is null.
            iconDataArray.clear();
        } else {
            iconDataArray = new ArrayList<IconData>();
        }

        // ワークスペースのアイコンを先頭から順にたどって記録する
        Icon tmpIcon = workSpace.getRootStart();
        IconData tmpIconData = null;
        IconData tmpIconDataInner = null;

        // Follows getNext from the root start. Each icon's inner record, if any, is added just
        // before its own, so chain A→B with B holding inner X gives [A, X, B]. Only icons on that
        // chain and their direct inners become records; other links are stored only as UUIDs.
        while (tmpIcon != null) {
            tmpIconData = new IconData(tmpIcon);
            // アイコンが inner フィールドを持っているとき→innerを先に追加してからアイコンを追加
            if (tmpIcon.getInner() != null) {
                tmpIconDataInner = new IconData(tmpIcon.getInner());
                iconDataArray.add(tmpIconDataInner);
            }
            iconDataArray.add(tmpIconData);
            tmpIcon = tmpIcon.getNext();
        }

        // 編集日時を更新
        setDateModified(LocalDateTime.now());
    }
}
