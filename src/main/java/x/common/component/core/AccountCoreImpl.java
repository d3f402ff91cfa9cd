/*
 * Registers as a sticky observer of the account core's state when constructed, so it starts with
 * the current account state and then repeats every later update.
 */
package x.common.component.core;

import x.account.core.CoreAccount;
import x.common.component.Hummingbird;
import x.common.component.XObservableImpl;

/**
 * Mirrors the account state of the account core.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
final class AccountCoreImpl extends XObservableImpl implements AccountCore {

    private AccountCoreImpl() {
        Hummingbird.visit(CoreAccount.class).getAccountState().register(true, this::update);
    }
}
