package unnamed;

/** Stands in for androidx.sqlite's SupportSQLiteOpenHelper.Factory. */
public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfig config);
}
