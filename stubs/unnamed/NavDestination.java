package unnamed;

/** Stands in for androidx.navigation's NavDestination: a destination a back stack entry shows. */
public class NavDestination {
}
