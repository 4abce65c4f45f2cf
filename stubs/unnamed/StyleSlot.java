package unnamed;

/** Stand-in for a part of materialkolor's DynamicScheme that StyledContent passes to BaseStyledContent. */
public interface StyleSlot {
}
