/*
 * Builds and holds one greenDAO data-access object per stored entity type, all sharing the
 * Database passed to the constructor. The constructor runs in three passes. First it copies each
 * DAO's configuration out of the supplied map and gives the copy an identity scope of the
 * requested type. Then it creates each DAO from its copy with this session as owner, and finally
 * it registers each DAO under its entity class so the generic AbstractDaoSession methods can route
 * an entity object to the right DAO. The config copies stay in fields so clear() can empty their
 * identity scopes later.
 */
package com.talnetro.workapps.greendao;

import com.talnetro.workapps.bean.CompanyTokenBean;
import com.talnetro.workapps.bean.PersonalTokenBean;
import com.talnetro.workapps.bean.addressbook.AllMemberRemarkListBean;
import com.talnetro.workapps.bean.addressbook.DepartmentListBean;
import com.talnetro.workapps.bean.addressbook.MemberListBean;
import com.talnetro.workapps.bean.addressbook.MobileContactBean;
import com.talnetro.workapps.bean.application.AppListBean;
import com.talnetro.workapps.bean.application.PermissionRequestResultBean;
import com.talnetro.workapps.bean.bookmark.BookMarkListBean;
import com.talnetro.workapps.bean.bookmark.BookMarketListBean;
import com.talnetro.workapps.bean.bookmark.CompanyBookMarkListBean;
import com.talnetro.workapps.bean.file.UrlIdAndRealPathBean;
import com.talnetro.workapps.bean.notification.TokenBean;
import com.talnetro.workapps.bean.organization.EmojiBean;
import com.talnetro.workapps.bean.organization.OrganizationBean;
import com.talnetro.workapps.bean.organization.OrganizationIndustryTypeBean;
import com.talnetro.workapps.bean.query.QueryHistoryBean;
import com.talnetro.workapps.bean.team.TeamDBBean;
import com.talnetro.workapps.bean.team.TeamGroupBean;
import com.talnetro.workapps.bean.team.TopicCommentEditEntity;
import com.talnetro.workapps.bean.user.UserInfoBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configurations from the constructor's map; each carries the table
     * metadata for its DAO plus the identity scope created for this session, and clear() works on
     * these same objects.
     */
    private final DaoConfig companyTokenBeanDaoConfig;
    private final DaoConfig personalTokenBeanDaoConfig;
    private final DaoConfig allMemberRemarkListBeanDaoConfig;
    private final DaoConfig departmentListBeanDaoConfig;
    private final DaoConfig memberListBeanDaoConfig;
    private final DaoConfig mobileContactBeanDaoConfig;
    private final DaoConfig appListBeanDaoConfig;
    private final DaoConfig permissionRequestResultBeanDaoConfig;
    private final DaoConfig bookMarkListBeanDaoConfig;
    private final DaoConfig bookMarketListBeanDaoConfig;
    private final DaoConfig companyBookMarkListBeanDaoConfig;
    private final DaoConfig urlIdAndRealPathBeanDaoConfig;
    private final DaoConfig tokenBeanDaoConfig;
    private final DaoConfig emojiBeanDaoConfig;
    private final DaoConfig organizationBeanDaoConfig;
    private final DaoConfig organizationIndustryTypeBeanDaoConfig;
    private final DaoConfig queryHistoryBeanDaoConfig;
    private final DaoConfig teamDBBeanDaoConfig;
    private final DaoConfig teamGroupBeanDaoConfig;
    private final DaoConfig topicCommentEditEntityDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig departmentsListDaoConfig;
    private final DaoConfig membersListDaoConfig;

    /**
     * DAOs built once in the constructor and fixed for the session's lifetime; each is bound to
     * the matching config field above and to this session.
     */
    private final CompanyTokenBeanDao companyTokenBeanDao;
    private final PersonalTokenBeanDao personalTokenBeanDao;
    private final AllMemberRemarkListBeanDao allMemberRemarkListBeanDao;
    private final DepartmentListBeanDao departmentListBeanDao;
    private final MemberListBeanDao memberListBeanDao;
    private final MobileContactBeanDao mobileContactBeanDao;
    private final AppListBeanDao appListBeanDao;
    private final PermissionRequestResultBeanDao permissionRequestResultBeanDao;
    private final BookMarkListBeanDao bookMarkListBeanDao;
    private final BookMarketListBeanDao bookMarketListBeanDao;
    private final CompanyBookMarkListBeanDao companyBookMarkListBeanDao;
    private final UrlIdAndRealPathBeanDao urlIdAndRealPathBeanDao;
    private final TokenBeanDao tokenBeanDao;
    private final EmojiBeanDao emojiBeanDao;
    private final OrganizationBeanDao organizationBeanDao;
    private final OrganizationIndustryTypeBeanDao organizationIndustryTypeBeanDao;
    private final QueryHistoryBeanDao queryHistoryBeanDao;
    private final TeamDBBeanDao teamDBBeanDao;
    private final TeamGroupBeanDao teamGroupBeanDao;
    private final TopicCommentEditEntityDao topicCommentEditEntityDao;
    private final UserInfoBeanDao userInfoBeanDao;
    private final DepartmentsListDao departmentsListDao;
    private final MembersListDao membersListDao;

    /**
     * The map must hold an entry for every DAO class looked up below: a missing one makes get
     * return null, and the clone call then throws NullPointerException before any DAO is built.
     * The type argument sets the identity scope for the DAOs of this session alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Passes the database to AbstractDaoSession, which keeps it as the connection the DAOs
        // created below work through.
        super(db);

        // Cloning before initIdentityScope means the scope is set on this session's copy, not on
        // the map's entry, so another DaoSession built from the same map clones again and gets its
        // own scope instead of sharing this one's cached entities.
        companyTokenBeanDaoConfig = daoConfigMap.get(CompanyTokenBeanDao.class).clone();
        // The identity scope type decides whether entities loaded through this DAO are cached in
        // the session; with IdentityScopeType.None no cache is made.
        companyTokenBeanDaoConfig.initIdentityScope(type);

        personalTokenBeanDaoConfig = daoConfigMap.get(PersonalTokenBeanDao.class).clone();
        personalTokenBeanDaoConfig.initIdentityScope(type);

        allMemberRemarkListBeanDaoConfig = daoConfigMap.get(AllMemberRemarkListBeanDao.class).clone();
        allMemberRemarkListBeanDaoConfig.initIdentityScope(type);

        departmentListBeanDaoConfig = daoConfigMap.get(DepartmentListBeanDao.class).clone();
        departmentListBeanDaoConfig.initIdentityScope(type);

        memberListBeanDaoConfig = daoConfigMap.get(MemberListBeanDao.class).clone();
        memberListBeanDaoConfig.initIdentityScope(type);

        mobileContactBeanDaoConfig = daoConfigMap.get(MobileContactBeanDao.class).clone();
        mobileContactBeanDaoConfig.initIdentityScope(type);

        appListBeanDaoConfig = daoConfigMap.get(AppListBeanDao.class).clone();
        appListBeanDaoConfig.initIdentityScope(type);

        permissionRequestResultBeanDaoConfig = daoConfigMap.get(PermissionRequestResultBeanDao.class).clone();
        permissionRequestResultBeanDaoConfig.initIdentityScope(type);

        bookMarkListBeanDaoConfig = daoConfigMap.get(BookMarkListBeanDao.class).clone();
        bookMarkListBeanDaoConfig.initIdentityScope(type);

        bookMarketListBeanDaoConfig = daoConfigMap.get(BookMarketListBeanDao.class).clone();
        bookMarketListBeanDaoConfig.initIdentityScope(type);

        companyBookMarkListBeanDaoConfig = daoConfigMap.get(CompanyBookMarkListBeanDao.class).clone();
        companyBookMarkListBeanDaoConfig.initIdentityScope(type);

        urlIdAndRealPathBeanDaoConfig = daoConfigMap.get(UrlIdAndRealPathBeanDao.class).clone();
        urlIdAndRealPathBeanDaoConfig.initIdentityScope(type);

        tokenBeanDaoConfig = daoConfigMap.get(TokenBeanDao.class).clone();
        tokenBeanDaoConfig.initIdentityScope(type);

        emojiBeanDaoConfig = daoConfigMap.get(EmojiBeanDao.class).clone();
        emojiBeanDaoConfig.initIdentityScope(type);

        organizationBeanDaoConfig = daoConfigMap.get(OrganizationBeanDao.class).clone();
        organizationBeanDaoConfig.initIdentityScope(type);

        organizationIndustryTypeBeanDaoConfig = daoConfigMap.get(OrganizationIndustryTypeBeanDao.class).clone();
        organizationIndustryTypeBeanDaoConfig.initIdentityScope(type);

        queryHistoryBeanDaoConfig = daoConfigMap.get(QueryHistoryBeanDao.class).clone();
        queryHistoryBeanDaoConfig.initIdentityScope(type);

        teamDBBeanDaoConfig = daoConfigMap.get(TeamDBBeanDao.class).clone();
        teamDBBeanDaoConfig.initIdentityScope(type);

        teamGroupBeanDaoConfig = daoConfigMap.get(TeamGroupBeanDao.class).clone();
        teamGroupBeanDaoConfig.initIdentityScope(type);

        topicCommentEditEntityDaoConfig = daoConfigMap.get(TopicCommentEditEntityDao.class).clone();
        topicCommentEditEntityDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        departmentsListDaoConfig = daoConfigMap.get(DepartmentsListDao.class).clone();
        departmentsListDaoConfig.initIdentityScope(type);

        membersListDaoConfig = daoConfigMap.get(MembersListDao.class).clone();
        membersListDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config copy has its identity scope, so each DAO is
        // created from a fully prepared config; passing this lets each DAO reach back to its
        // session.
        companyTokenBeanDao = new CompanyTokenBeanDao(companyTokenBeanDaoConfig, this);
        personalTokenBeanDao = new PersonalTokenBeanDao(personalTokenBeanDaoConfig, this);
        allMemberRemarkListBeanDao = new AllMemberRemarkListBeanDao(allMemberRemarkListBeanDaoConfig, this);
        departmentListBeanDao = new DepartmentListBeanDao(departmentListBeanDaoConfig, this);
        memberListBeanDao = new MemberListBeanDao(memberListBeanDaoConfig, this);
        mobileContactBeanDao = new MobileContactBeanDao(mobileContactBeanDaoConfig, this);
        appListBeanDao = new AppListBeanDao(appListBeanDaoConfig, this);
        permissionRequestResultBeanDao = new PermissionRequestResultBeanDao(permissionRequestResultBeanDaoConfig, this);
        bookMarkListBeanDao = new BookMarkListBeanDao(bookMarkListBeanDaoConfig, this);
        bookMarketListBeanDao = new BookMarketListBeanDao(bookMarketListBeanDaoConfig, this);
        companyBookMarkListBeanDao = new CompanyBookMarkListBeanDao(companyBookMarkListBeanDaoConfig, this);
        urlIdAndRealPathBeanDao = new UrlIdAndRealPathBeanDao(urlIdAndRealPathBeanDaoConfig, this);
        tokenBeanDao = new TokenBeanDao(tokenBeanDaoConfig, this);
        emojiBeanDao = new EmojiBeanDao(emojiBeanDaoConfig, this);
        organizationBeanDao = new OrganizationBeanDao(organizationBeanDaoConfig, this);
        organizationIndustryTypeBeanDao = new OrganizationIndustryTypeBeanDao(organizationIndustryTypeBeanDaoConfig, this);
        queryHistoryBeanDao = new QueryHistoryBeanDao(queryHistoryBeanDaoConfig, this);
        teamDBBeanDao = new TeamDBBeanDao(teamDBBeanDaoConfig, this);
        teamGroupBeanDao = new TeamGroupBeanDao(teamGroupBeanDaoConfig, this);
        topicCommentEditEntityDao = new TopicCommentEditEntityDao(topicCommentEditEntityDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        departmentsListDao = new DepartmentsListDao(departmentsListDaoConfig, this);
        membersListDao = new MembersListDao(membersListDaoConfig, this);

        // Registration maps an entity class to its DAO; AbstractDaoSession's generic methods such
        // as insert, update, delete and load look up the DAO by the class of the object passed in,
        // so those methods fail for an entity class not registered here.
        registerDao(CompanyTokenBean.class, companyTokenBeanDao);
        registerDao(PersonalTokenBean.class, personalTokenBeanDao);
        registerDao(AllMemberRemarkListBean.class, allMemberRemarkListBeanDao);
        registerDao(DepartmentListBean.class, departmentListBeanDao);
        registerDao(MemberListBean.class, memberListBeanDao);
        registerDao(MobileContactBean.class, mobileContactBeanDao);
        registerDao(AppListBean.class, appListBeanDao);
        registerDao(PermissionRequestResultBean.class, permissionRequestResultBeanDao);
        registerDao(BookMarkListBean.class, bookMarkListBeanDao);
        registerDao(BookMarketListBean.class, bookMarketListBeanDao);
        registerDao(CompanyBookMarkListBean.class, companyBookMarkListBeanDao);
        registerDao(UrlIdAndRealPathBean.class, urlIdAndRealPathBeanDao);
        registerDao(TokenBean.class, tokenBeanDao);
        registerDao(EmojiBean.class, emojiBeanDao);
        registerDao(OrganizationBean.class, organizationBeanDao);
        registerDao(OrganizationIndustryTypeBean.class, organizationIndustryTypeBeanDao);
        registerDao(QueryHistoryBean.class, queryHistoryBeanDao);
        registerDao(TeamDBBean.class, teamDBBeanDao);
        registerDao(TeamGroupBean.class, teamGroupBeanDao);
        registerDao(TopicCommentEditEntity.class, topicCommentEditEntityDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
        // DepartmentsList is registered separately from DepartmentListBean: its DAO writes the
        // DEPARTMENTS_LIST table with a single text column, while DepartmentListBean goes to
        // DEPARTMENT_LIST_BEAN with version and id columns.
        registerDao(DepartmentsList.class, departmentsListDao);
        registerDao(MembersList.class, membersListDao);
    }
    
    /**
     * Empties the identity scope of each config copy, so entities cached by this session are
     * dropped and later loads build fresh objects from the rows; objects already handed out are
     * not changed, and nothing is deleted from the tables.
     */
    public void clear() {
        companyTokenBeanDaoConfig.clearIdentityScope();
        personalTokenBeanDaoConfig.clearIdentityScope();
        allMemberRemarkListBeanDaoConfig.clearIdentityScope();
        departmentListBeanDaoConfig.clearIdentityScope();
        memberListBeanDaoConfig.clearIdentityScope();
        mobileContactBeanDaoConfig.clearIdentityScope();
        appListBeanDaoConfig.clearIdentityScope();
        permissionRequestResultBeanDaoConfig.clearIdentityScope();
        bookMarkListBeanDaoConfig.clearIdentityScope();
        bookMarketListBeanDaoConfig.clearIdentityScope();
        companyBookMarkListBeanDaoConfig.clearIdentityScope();
        urlIdAndRealPathBeanDaoConfig.clearIdentityScope();
        tokenBeanDaoConfig.clearIdentityScope();
        emojiBeanDaoConfig.clearIdentityScope();
        organizationBeanDaoConfig.clearIdentityScope();
        organizationIndustryTypeBeanDaoConfig.clearIdentityScope();
        queryHistoryBeanDaoConfig.clearIdentityScope();
        teamDBBeanDaoConfig.clearIdentityScope();
        teamGroupBeanDaoConfig.clearIdentityScope();
        topicCommentEditEntityDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
        // A DAO added to the constructor also needs its config cleared in this list, or its cached
        // entities survive clear().
        departmentsListDaoConfig.clearIdentityScope();
        membersListDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the one DAO built in the constructor, so repeated calls give the same
     * instance and share its identity scope.
     */
    public CompanyTokenBeanDao getCompanyTokenBeanDao() {
        return companyTokenBeanDao;
    }

    public PersonalTokenBeanDao getPersonalTokenBeanDao() {
        return personalTokenBeanDao;
    }

    public AllMemberRemarkListBeanDao getAllMemberRemarkListBeanDao() {
        return allMemberRemarkListBeanDao;
    }

    public DepartmentListBeanDao getDepartmentListBeanDao() {
        return departmentListBeanDao;
    }

    public MemberListBeanDao getMemberListBeanDao() {
        return memberListBeanDao;
    }

    public MobileContactBeanDao getMobileContactBeanDao() {
        return mobileContactBeanDao;
    }

    public PermissionRequestResultBeanDao getPermissionRequestResultBeanDao() {
        return permissionRequestResultBeanDao;
    }

    public BookMarkListBeanDao getBookMarkListBeanDao() {
        return bookMarkListBeanDao;
    }

    public BookMarketListBeanDao getBookMarketListBeanDao() {
        return bookMarketListBeanDao;
    }

    public CompanyBookMarkListBeanDao getCompanyBookMarkListBeanDao() {
        return companyBookMarkListBeanDao;
    }

    public UrlIdAndRealPathBeanDao getUrlIdAndRealPathBeanDao() {
        return urlIdAndRealPathBeanDao;
    }

    public TokenBeanDao getTokenBeanDao() {
        return tokenBeanDao;
    }

    public EmojiBeanDao getEmojiBeanDao() {
        return emojiBeanDao;
    }

    public OrganizationBeanDao getOrganizationBeanDao() {
        return organizationBeanDao;
    }

    public OrganizationIndustryTypeBeanDao getOrganizationIndustryTypeBeanDao() {
        return organizationIndustryTypeBeanDao;
    }

    public QueryHistoryBeanDao getQueryHistoryBeanDao() {
        return queryHistoryBeanDao;
    }

    public TeamDBBeanDao getTeamDBBeanDao() {
        return teamDBBeanDao;
    }

    public TeamGroupBeanDao getTeamGroupBeanDao() {
        return teamGroupBeanDao;
    }

    public TopicCommentEditEntityDao getTopicCommentEditEntityDao() {
        return topicCommentEditEntityDao;
    }

    /**
     * A DAO obtained here stays tied to this session's identity scope; a DAO from another
     * DaoSession over the same database holds a separate scope, so the two may return different
     * objects for the same row.
     */
    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

}
