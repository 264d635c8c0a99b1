package unnamed;

/**
 * Where a list layout starts filling; ViewHolderBase.createAnchor gives one.
 */
public final class AnchorInfo {
}
