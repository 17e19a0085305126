/*
 * The body of the create-group request. Its single group field holds the name, owner, description
 * and member ids, all filled through setters, since there are no getters.
 */
package com.ixdelin.mobile.module.im.models;

import java.util.List;

/**
 * Body of the create-group request: {"group": {name, owner, description, members}}.
 */
public class GroupBody {
    private GroupData group;

    public void setGroup(GroupData group) {
        this.group = group;
    }

    public static class GroupData {
        private String name;
        private String owner;
        private String description;
        /**
         * The member ids are stored by reference, not copied, so later changes to the caller's
         * list show here.
         */
        private List<String> members;

        public void setName(String name) {
            this.name = name;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setMembers(List<String> members) {
            this.members = members;
        }
    }
}
