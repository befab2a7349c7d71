package unnamed;

/**
 * A lazily made single instance; ActionRunnable3's last kind asks for it.
 */
public final class SingletonHolder {
    private static SingletonHolder instance;

    public static synchronized SingletonHolder getInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
        return instance;
    }
}
