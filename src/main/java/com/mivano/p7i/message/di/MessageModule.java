package com.mivano.p7i.message.di;

import dagger.Module;
import dagger.Provides;
import mvp.contract.AtMeContract;
import mvp.contract.AvatarContract;
import mvp.contract.FollowContract;
import mvp.contract.NotifyCategoryContract;
import mvp.contract.NotifyContract;
import mvp.impl.AtMeRepository;
import mvp.impl.AvatarRepository;
import mvp.impl.FollowRepository;
import mvp.impl.NotifyCategoryRepository;
import mvp.impl.NotifyRepository;

/**
 * Repositories of the message tab. None is scoped, so every injection gets new ones.
 */
@Module
public class MessageModule {

    /** The IM conversation list's avatars. */
    @Provides
    AvatarContract.AvatarModel provideDetailBuilder() {
        return new AvatarRepository();
    }

    /** The notification groups and the unread count. */
    @Provides
    NotifyContract.NotifyModel provideFragmentBuilder() {
        return new NotifyRepository();
    }

    /** The @me notifications. */
    @Provides
    AtMeContract.AtMeModel provideCommentBuilder() {
        return new AtMeRepository();
    }

    /** The notification lists of one kind (answers, invites, comments, achievements ...). */
    @Provides
    NotifyCategoryContract.NotifyCategoryModel provideUserBuilder() {
        return new NotifyCategoryRepository();
    }

    /** The new followers. */
    @Provides
    FollowContract.FollowModel provideAtBuilder() {
        return new FollowRepository();
    }
}
