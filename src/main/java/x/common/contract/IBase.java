package x.common.contract;

/**
 * Base contracts of the view layer.
 */
public interface IBase {
    interface View {
    }
}
